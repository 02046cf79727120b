#!/bin/bash
# Build step (process-classes): Room's annotation processor (room-compiler 2.2.5, build/room-processor.xml) over
# the compiled @Database classes, which are Kotlin (compiled with -java-parameters, so that the DAOs' parameter
# names reach the processor): the *_Impl sources go to $T/generated-sources/room, their classes to $T/classes.
# usage: room.sh <build dir> <compile class path>
set -euo pipefail
T=$1
CP=$2
classes=$(cd $T/classes && grep -rlF --include=*.class "Landroidx/room/Database;" . | sed 's#^\./##; s#\.class$##; s#/#.#g' || true)
[ -n "$classes" ] || exit 0
mvn -B -q -f build/room-processor.xml dependency:build-classpath -Dmdep.outputFile=$PWD/$T/room-processor-cp.txt
mkdir -p $T/generated-sources/room
javac -nowarn -encoding UTF-8 -processorpath "$(cat $T/room-processor-cp.txt)" -processor androidx.room.RoomProcessor \
  -s $T/generated-sources/room -d $T/classes -cp "$CP" $classes
