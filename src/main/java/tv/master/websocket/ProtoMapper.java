package tv.master.websocket;

import com.dallevex.mtp.hycloudgame.module.CloudProtoMapper;

/**
 * Lookup between the command names of the packets on the websocket and their classes: the cloud
 * game's mapper, under the name this package's callers use.
 */
public class ProtoMapper extends CloudProtoMapper {
}
