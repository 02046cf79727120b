/*
 * Stand-in for the media engine's smart assistant animation resource.
 */
package com.dallevex.mint.filter.api.beatuty.smartassitant;

public class ResourceConfig {
    public String resourceType;
    public String nodeName;
    public String animationKey;
    public String animationResName;
    public int loopCount;
}
