package com.dallevex.live.virtual3d.virtualimage.download;

/**
 * A downloaded 3D material config: its version, the path of actor_config.json and the path of
 * virtualActor_images.json (empty when the package had none).
 */
public class VirtualConfigEvent {
    public int version;
    public String absolutePath;
    public String virtualActorImagesFilePath;

    public VirtualConfigEvent(int version, String absolutePath, String virtualActorImagesFilePath) {
        this.version = version;
        this.absolutePath = absolutePath;
        this.virtualActorImagesFilePath = virtualActorImagesFilePath;
    }
}
