/*
 * Keeps a two-way lookup between command strings carried in packets and the classes their bodies
 * decode into, filled in a static block. Callers use it to find a class for a received command, or
 * the command for a class.
 */
package com.dallevex.mtp.hycloudgame.module;

import com.duowan.HUYA.DisconnectNotify;
import com.duowan.HUYA.ErrorMessage;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.ServerLogin;
import com.duowan.HUYA.UserLogin;
import com.duowan.HUYA.UserLoginNotify;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;

public class CloudProtoMapper {
    private static final HashMap<String, Class> sCommandToClassMap = new HashMap();
    private static final HashMap<Class, String> sClassToCommandMap = new HashMap();

    static {
        register("userlogin", UserLogin.class);
        register("serverlogin", ServerLogin.class);
        register("disconnectnotify", DisconnectNotify.class);
        register("error", ErrorMessage.class);
        register("userloginnotify", UserLoginNotify.class);
        register("proxy", ProtocolPacket.class);
        // "heartbeat" maps to the base JceStruct class, so its body decodes into an empty base
        // struct.
        register("heartbeat", JceStruct.class);
    }

    /**
     * Both maps are written, so registering the same command or class again overwrites one
     * direction and leaves the old entry in the other map.
     */
    public static void register(String command, Class cls) {
        sCommandToClassMap.put(command, cls);
        sClassToCommandMap.put(cls, command);
    }

    public static boolean isCommandExist(String command) {
        return (CloudProtoMapper.sCommandToClassMap.containsKey(command));
    }

    public static String classToCommand(Class cls) {
        String cmd = CloudProtoMapper.sClassToCommandMap.get(cls);
        // An unregistered class yields an empty string, not null.
        return cmd == null ? "" : cmd.toString();
    }

    public static Class commandToClass(String cmd) {
        return CloudProtoMapper.sCommandToClassMap.get(cmd);
    }

}
