package tv.master.websocket;

import com.duowan.HUYA.DisconnectNotify;
import com.duowan.HUYA.ErrorMessage;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.ServerLogin;
import com.duowan.HUYA.UserLogin;
import com.duowan.HUYA.UserLoginNotify;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;

/**
 * Lookup between the command names of the packets on the websocket and their classes.
 */
public class ProtoMapper {
    private static final HashMap<String, Class> sCommandToClassMap = new HashMap<>();
    private static final HashMap<Class, String> sClassToCommandMap = new HashMap<>();

    static {
        register("userlogin", UserLogin.class);
        register("serverlogin", ServerLogin.class);
        register("disconnectnotify", DisconnectNotify.class);
        register("error", ErrorMessage.class);
        register("userloginnotify", UserLoginNotify.class);
        register("proxy", ProtocolPacket.class);
        register("heartbeat", JceStruct.class);
    }

    public static void register(String command, Class cls) {
        sCommandToClassMap.put(command, cls);
        sClassToCommandMap.put(cls, command);
    }

    public static String classToCommand(Class cls) {
        String cmd = sClassToCommandMap.get(cls);
        return cmd == null ? "" : cmd;
    }

    public static Class commandToClass(String cmd) {
        return sCommandToClassMap.get(cmd);
    }
}
