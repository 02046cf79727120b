/*
 * Wraps a native scene manager handle and forwards scene creation, lookup, removal and coordinate
 * orientation to native methods keyed by scene name. Each call that yields a scene returns a new
 * HBKScene wrapper.
 */
package com.dallevex.beautykit;

public class HBKSceneManager implements HBKObjectInterface {
    /**
     * Set by the constructor and never changed by this class; every method passes it to native
     * code without checking for 0.
     */
    protected long ptr=0;

    public HBKSceneManager(long p)
    {
            ptr=p;
    }

    @Override
    public long getNativePtr()
    {
        return  ptr;
    }
    public HBKScene createScene(String name)
    {
        return new HBKScene(createScene(ptr,name));
    }

    public HBKScene createSceneWithCamera(String name, String cameraName)
    {
        return new HBKScene(createSceneWithCamera(ptr,name,cameraName));
    }

    public void removeScene(String name)
    {
            removeScene(ptr,name);
    }

    public HBKScene getScene(String name)
    {
        // Each lookup wraps the returned handle in a new HBKScene, so repeated calls with one name
        // give different Java objects.
        return new HBKScene(getScene(ptr,name));
    }

    public void setCoordinatesOrientation(boolean flag)
    {
            setCoordinatesOrientation(ptr,flag);
    }

    private native long createScene(long p,String name);
    private native long createSceneWithCamera(long p,String name, String cameraName);
    private native void removeScene(long p,String name);
    private  native long getScene(long p,String name);
    private native void setCoordinatesOrientation(long p,boolean flag);
}
