/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.dallevex.magics.replay.event;

public class VideoProgressSeekEndEvent {
}
