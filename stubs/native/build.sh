#!/bin/bash
# Build step (process-classes): one JNI library that stands in for every native library the app loads
# (see gen_jni.py), copied under each name into target/native, which java.library.path names.
set -euo pipefail
T=${1:-target}
mkdir -p $T/native
python3 stubs/native/gen_jni.py $T/classes $T/native/jnistub.c
JH=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
gcc -shared -fPIC -O0 -I"$JH/include" -I"$JH/include/linux" -o $T/native/libjnistub.so $T/native/jnistub.c
for n in $(grep -v '^#' stubs/native/libraries.txt); do
  cp $T/native/libjnistub.so "$T/native/lib$n.so"
done
