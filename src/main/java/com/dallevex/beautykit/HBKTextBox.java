/*
 * Java side of a native text node. Each public method passes the handle in ptr, inherited from
 * HNodeCanvas, to a private native method of the same name, so text, style, layout and transform
 * state all live in native code and are read back from there. Enum settings cross as ordinal()
 * ints. Child nodes cross as their native pointers, with null sent as 0. Calls that return a node
 * wrap the returned handle in a fresh plain HNode.
 */
package com.dallevex.beautykit;

/**
 * @~chinese
 * 特效节点类，文字节点
 * @brief 包含了对应文字节点的样式设置和属性设置
 * 文字针对字符是按照utf8编码来获取每个字符点的，并且文字长度是没有字符长度限制
 * 使用文字节点需要注意的是，由于文字节点中没有提供材质属性，所以当文字节点加入到其他节点中的时候，需要注意加入的父节点中所对应的shader，如果父节点没有对应的shader，自带的文字材质
 * 是否需要加入到Filter中需要根据实际情况来定，由于文字节点的内容长度影响因素较大，所以对文字节点进行filter应用的时候效果不是很理想。
 */
public class HBKTextBox extends HNodeCanvas {
    /**
     * @~chinese
     * 字体样式
     */
    public enum HBKTextBoxFontStyle {
        /**
         * Order matters: setFontStyle sends ordinal(), so Normal is 0, Bold 1 and Italic 2, and
         * inserting or reordering constants changes the number native code receives.
         */
        HBKTextBoxFontNormal,  ///< 非粗体
        HBKTextBoxFontBold,    ///< 粗体
        HBKTextBoxFontItalic   ///< 斜体
    };
    /**
     * @~chinese
     * 设置水平对齐方式
     */
    public enum HBKTextBoxAlign {
        /**
         * Both alignment setters send ordinal(), so the values run from 0 for Left to 7 for
         * ForceMiddle. One enum serves both axes, and neither setter limits which constants it
         * accepts, so add new constants only at the end to keep the existing numbers.
         */
        HBKTextBoxAlignLeft,        ///< 左对齐
        HBKTextBoxAlignCenter,      ///< 居中对齐
        HBKTextBoxAlignRight,       ///< 右对齐
        HBKTextBoxAlignTop,         ///< 居上
        HBKTextBoxAlignMiddle,      ///< 垂直居中
        HBKTextBoxAlignBottom,      ///< 居下
        HBKTextBoxAlignBaseLine,    ///< 顶点计算 相对基线 不支持文字过中
        HBKTextBoxAlignForceMiddle  ///< 顶点计算 每个文字间独立，垂直居中
    };

    /**
     * Wraps an existing native text node; the handle goes to the parent constructor unchanged.
     */
    public HBKTextBox(long ptr) {
        super(ptr);
    }

    /**
     * Returns a handle from this class's own nativeNew rather than the parent's, so creation
     * through this hook yields a text node.
     */
    @Override
    protected long newObject() {
        return nativeNew();
    }

    private native long nativeNew();
    /**
     * Static, so the number can be read before any instance exists; it is whatever the native side
     * reports for this node type.
     */
    public static int effectCode() {
        return getEffectCode();
    }
    private static native int getEffectCode();

    /**
     * @~chinese
     * 设置多行模式
     * @param fixedPadding
     * 背景适配
     * -固定2个字符大小
     * -如果多行模式是自动调节字体大小，背景会等于自动调节后的字体大小进行缩放 1.1倍大小
     */
    public void setEnableMultipleLines( float fixedPadding){setEnableMultipleLines(ptr,fixedPadding);}

    /**
     * Takes only the padding value; the on/off switch is the separate enableMultipleLines, and
     * nothing in Java links the two calls.
     */
    private native void setEnableMultipleLines( long ptr, float fixedPadding);

    /**
     * @~chinese
     * 設置多行模式
     * @param bln true指啟用多行，并且模式為不斷行; false指啟用單行, 超過輸入框, 后面字符会擠出去
     */
    public void enableMultipleLines(boolean bln){enableMultipleLines(ptr,bln);}

    private native void enableMultipleLines(long ptr, boolean bln);

    /**
     * @~chinese
     * 分設置行与行的间距,
     * @param spacing 如果间距是n倍，参数传 (spacing -1)
     */
    public void setSpacing( float spacing){setSpacing(ptr,spacing);}

    /**
     * The value is passed as given, with no conversion in Java; following the note above,
     * 1.5-times spacing means passing 0.5, and single spacing means passing 0.
     */
    private native void setSpacing( long ptr, float spacing);

    /**
     * @~chinese
     * 设置底部边框宽度（不考虑文字输入框放大缩小带来的边框粗细尺寸相对变化）
     * @param width 边框宽度(如需横屏产品，则设置与横屏短边相等的大小)
     */
    public void setBottomBorderWidth( float width){setBottomBorderWidth(ptr,width);}

    private native void setBottomBorderWidth( long ptr, float width);

    /**
     * @~chinese
     * 增加设置底部边框颜色。 在参数中，A值不受”setAlpha”的影响。
     */
    public void setBottomBorderColor(float a, float b, float c, float d){setBottomBorderColor(ptr,a,b,c,d);}

    /**
     * The four floats reach native in the order a, b, c, d, with no clamping or range check in
     * Java; setColor below works the same way.
     */
    private native void setBottomBorderColor(long ptr, float a, float b, float c, float d);


    // 更新文字
    public void setText(String str){setText(ptr,str);}

    /**
     * The Java String is handed over as is; the UTF-8 handling described in the class note happens
     * after this call.
     */
    private native void setText(long ptr, String str);

    /**
     * Reads the text from native on every call, since no copy is kept in a Java field.
     */
    public String getText(){return getText(ptr);}

    private native String getText(long ptr);

    public void setColor( float a, float b, float c, float d){setColor(ptr,a,b,c,d);}

    private native void setColor( long ptr, float a, float b, float c, float d);

    public void setTextLetterSpacing(float spacing){setTextLetterSpacing(ptr,spacing);}

    /**
     * Spacing between characters, separate from the line spacing set by setSpacing.
     */
    private native void setTextLetterSpacing( long ptr, float spacing);

    public void setFontSize( float fontSize){setFontSize(ptr,fontSize);}

    private native void setFontSize(long ptr, float fontSize);

    /**
     * Returns the native value, which need not equal the last argument passed to setFontSize if
     * native adjusts the size.
     */
    public float getFontSize(){ return getFontSize(ptr);}

    private native float getFontSize(long ptr);

    public void setFontFace( String fontFace){setFontFace(ptr,fontFace);}

    private native void setFontFace(long ptr, String fontFace);

    public String getFontFace(){ return getFontFace(ptr);}

    private native String getFontFace(long ptr);

    /**
     * Blur is an int, unlike the float size and spacing settings, so fractional amounts cannot be
     * passed.
     */
    public void setFontBlur( int fontBlur){setFontBlur(ptr,fontBlur);}

    private native void setFontBlur( long ptr, int fontBlur);


    /**
     * @~chinese
     * 设置字体样式
     */
    public void setFontStyle(HBKTextBoxFontStyle fontStyle){setFontStyle(ptr,fontStyle.ordinal());}

    /**
     * setFontStyle calls ordinal() before reaching here, so a null style throws
     * NullPointerException in Java and no native call is made.
     */
    private native void setFontStyle( long ptr, int fontStyle);

    /**
     * @~chinese
     * 设置文字水平对齐方式，用于控制文字输入框中文字的对齐
     */
    public void setTextHorizontalAlign(HBKTextBoxAlign align){setTextHorizontalAlign(ptr,align.ordinal());}

    /**
     * Horizontal and vertical setters accept the same enum; any constant's ordinal is sent to
     * either one.
     */
    private native void setTextHorizontalAlign(long ptr, int align);

    /**
     * @~chinese
     * 设置文字垂直对齐方式，用于控制文字输入框中文字的对齐
     */
    public void setTextVerticalAlign(HBKTextBoxAlign align){setTextVerticalAlign(ptr,align.ordinal());}

    private native void setTextVerticalAlign(long ptr, int align);

    /**
     * @~chinese
     * 打开或关闭文字省略模式(... 省略号)
     */
    public void enableEllipsis(boolean ellipsis){enableEllipsis(ptr,ellipsis);}

    private native void enableEllipsis(long ptr, boolean ellipsis);

    @Override public void setAlpha(float alpha){setAlpha(ptr,alpha);}

    private native void setAlpha(long ptr, float alpha);

    @Override public void setBasePosition(float x, float y){setBasePosition(ptr,x,y);}

    private native void setBasePosition(long ptr, float x, float y);

    @Override public void setMinSize(float width, float height){setMinSize(ptr, width, height);}

    private native void setMinSize(long ptr, float width, float height);

    /**
     * @~chinese
     * 设置固定大小(设置大小为绝对大小,不受相对宽度影响)
     * 分相对大小 (会变化) 绝对大小 (不会变化)
     */
    @Override public void setFixedSize(float width, float height){setFixedSize(ptr, width, height);}

    private native void setFixedSize(long ptr, float width, float height);

    @Override public void setFixedPosition(float x, float y){setFixedPosition(ptr,x,y);}

    private native void setFixedPosition(long ptr, float x, float y);

    /**
     * Sets all four anchors in one native call; each per-edge setter below changes a single edge.
     */
    @Override public void setAnchor(float left, float top, float right, float bottom){setAnchor(ptr, left, top, right, bottom);}

    private native void setAnchor(long ptr, float left, float top, float right, float bottom);

    @Override public void setAnchorLeft(float anchor){setAnchorLeft(ptr,anchor);}

    private native void setAnchorLeft(long ptr, float anchor);

    @Override public void setAnchorTop(float anchor){setAnchorTop(ptr,anchor);}

    private native void setAnchorTop(long ptr, float anchor);

    @Override public void setAnchorRight(float anchor){setAnchorRight(ptr,anchor);}

    private native void setAnchorRight(long ptr, float anchor);

    @Override public void setAnchorBottom(float anchor){setAnchorBottom(ptr,anchor);}

    private native void setAnchorBottom(long ptr, float anchor);

    /**
     * @~chinese
     * 设置文字输入框的相对边框大小，默认为0
     * 分相对大小 (会变化) 绝对大小 (不会变化)
     */
    @Override public void setMargin(float left, float top, float right, float bottom){setMargin(ptr, left, top, right, bottom);}

    /**
     * The four margins go over in one call; the per-edge setters below each send one value.
     */
    private native void setMargin(long ptr, float left, float top, float right, float bottom);

    @Override public void setMarginLeft(float margin){setMarginLeft(ptr,margin);}

    private native void setMarginLeft(long ptr, float margin);

    @Override public void setMarginRight(float margin){setMarginRight(ptr,margin);}

    private native void setMarginRight(long ptr, float margin);

    @Override public void setMarginTop(float margin){setMarginTop(ptr,margin);}

    private native void setMarginTop(long ptr, float margin);

    @Override public void setMarginBottom(float margin){setMarginBottom(ptr,margin);}

    private native void setMarginBottom(long ptr, float margin);

    @Override public void resetTransform(){resetTransform(ptr);}

    private native void resetTransform(long ptr);

    @Override public void setTranslation(float x, float y){setTranslation(ptr,x,y);}

    private native void setTranslation(long ptr, float x, float y);

    @Override public void translate(float x, float y){translate(ptr,x,y);}

    private native void translate(long ptr, float x, float y);

    @Override public void setScale(float x, float y){setScale(ptr,x,y);}

    private native void setScale(long ptr, float x, float y);

    @Override public void scale(float x, float y){scale(ptr,x,y);}

    private native void scale(long ptr, float x, float y);

    @Override public void setRotation(float angle){setRotation(ptr,angle);}

    private native void setRotation(long ptr, float angle);

    @Override public void rotate(float angle){rotate(ptr,angle);}

    private native void rotate(long ptr, float angle);

    @Override public void setRotationByDegree(float degree){setRotationByDegree(ptr,degree);}

    private native void setRotationByDegree(long ptr, float degree);

    @Override public void rotateByDegree(float degree){rotateByDegree(ptr,degree);}

    private native void rotateByDegree(long ptr, float degree);

    @Override public void resetGeometry(){resetGeometry(ptr);}

    private native void resetGeometry(long ptr);

    /**
     * Returns the HVector4 that native builds on each call; the Java side caches no layout.
     */
    @Override public HVector4 getLayout(){return getLayout(ptr);}

    private native HVector4 getLayout(long ptr);

    @Override public HMatrix getTransform(){return getTransform(ptr);}

    private native HMatrix getTransform(long ptr);

    /**
     * The point is passed unchanged and the boolean comes straight from native.
     */
    @Override public boolean hitTest(float x, float y){return hitTest(ptr,x,y);}

    private native boolean hitTest(long ptr, float x, float y);

    @Override public void destroy(){destroy(ptr);}

    private native void destroy(long ptr);

    @Override public void delayDestroy(){delayDestroy(ptr);}

    private native void delayDestroy(long ptr);

    @Override public String getName(){return getName(ptr);}

    private native String getName(long ptr);

    @Override public void setName(String name){setName(ptr,name);}

    private native void setName(long ptr, String name);

    @Override public void reset(){reset(ptr);}

    private native void reset(long ptr);

    @Override public void setOrder(int order){setOrder(ptr,order);}

    private native void setOrder(long ptr, int order);

    @Override public int getOrder(){return getOrder(ptr);}

    private native int getOrder(long ptr);

    @Override public void activate(){activate(ptr);}

    private native void activate(long ptr);

    @Override public void deactivate(){deactivate(ptr);}

    private native void deactivate(long ptr);

    @Override public boolean isActivated(){return isActivated(ptr);}

    private native boolean isActivated(long ptr);

    @Override public void setRenderGroup(int renderGroup){setRenderGroup(ptr,renderGroup);}

    private native void setRenderGroup(long ptr, int renderGroup);

    @Override public void loadEffectConfig(String config){loadEffectConfig(ptr,config);}

    private native void loadEffectConfig(long ptr, String config);

    /**
     * A null child is sent as handle 0 instead of throwing, so native code alone decides the
     * result.
     */
    @Override public boolean addChild(HNode child){return addChild(ptr, child == null ? 0 : child.getNativePtr());}

    private native boolean addChild(long ptr, long /*BKNode*/ child);

    /**
     * The handle is wrapped in a new plain HNode, so the Java result is never null and is not an
     * HBKTextBox or other subclass. Two calls that reach the same native node give different
     * wrapper objects, so == cannot tell whether they match.
     */
    @Override public HNode addChildrenWithConfigPackage(String configPackage){return new HNode(addChildrenWithConfigPackage(ptr,configPackage));}

    private native long /*BKNode*/ addChildrenWithConfigPackage(long ptr, String configPackage);

    @Override public int getChildrenCount(){return getChildrenCount(ptr);}

    private native int getChildrenCount(long ptr);

    /**
     * The index is not range-checked in Java; any int reaches native, and the result is always a
     * new HNode wrapper.
     */
    @Override public HNode getChildByIndex(int index){return new HNode(getChildByIndex(ptr,index));}

    private native long /*BKNode*/ getChildByIndex(long ptr, int index);

    @Override public boolean removeChild(HNode child){return removeChild(ptr, child == null ? 0 : child.getNativePtr());}

    private native boolean removeChild(long ptr, long /*BKNode*/ child);

    @Override public HNode findNodeByPath(String path){return new HNode(findNodeByPath(ptr,path));}

    private native long /*BKNode*/ findNodeByPath(long ptr, String path);

    /**
     * A null child becomes 0 here too; the group name string is passed unchanged.
     */
    @Override public boolean appendChildToGroup(HNode child, String groupName){return appendChildToGroup(ptr, child == null ? 0 : child.getNativePtr(), groupName);}

    private native boolean appendChildToGroup(long ptr, long /*BKNode*/ child, String groupName);

    @Override public void clearChildrenInGroup(String groupName){clearChildrenInGroup(ptr,groupName);}

    private native void clearChildrenInGroup(long ptr, String groupName);

    @Override public void clearAllChildren(){clearAllChildren(ptr);}

    private native void clearAllChildren(long ptr);

    /**
     * A null child is sent as 0, with no Java-side check.
     */
    @Override public void destroyChild(HNode child){destroyChild(ptr, child == null ? 0 : child.getNativePtr());}

    private native void destroyChild(long ptr, long /*BKNode*/ child);

    /**
     * Whatever handle native returns is wrapped in a new HNode, distinct from any wrapper the
     * caller already holds.
     */
    @Override public HNode deattachFromParent(){return new HNode(deattachFromParent(ptr));}

    private native long /*BKNode*/ deattachFromParent(long ptr);

    /**
     * Same as deattachFromParent, except that no node is returned.
     */
    @Override public void delayDeattachFromParent(){delayDeattachFromParent(ptr);}

    private native void delayDeattachFromParent(long ptr);
}
