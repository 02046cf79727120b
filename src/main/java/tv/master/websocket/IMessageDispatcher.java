package tv.master.websocket;

/**
 * Hands each packet received on the websocket to the business layer.
 */
public interface IMessageDispatcher {

    void dispatchMessage(WebsocketPacket packet);
}
