/*
 * Holds a mini app event name under tag 0 and its content under tag 1 as JCE strings. Both fields
 * start empty rather than null, so a fresh body writes both tags. writeTo, readFrom and display
 * all walk the fields in tag order.
 */
package com.duowan.DEV;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A pushed mini app event and its content (JSON).
 */
public class MessageBody extends JceStruct implements Cloneable {

    /**
     * Starts empty, so writeTo emits the tag unless a caller sets it to null.
     */
    public String event = "";
    public String content = "";

    public MessageBody() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageBody t = (MessageBody) o;
        return JceUtil.equals(event, t.event)
                && JceUtil.equals(content, t.content);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(event), JceUtil.hashCode(content)});
    }

    @Override
    public Object clone() {
        // Yields null rather than throwing if the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != event) {
            _os.write(event, 0);
        }
        if (null != content) {
            _os.write(content, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is read as optional, so a stream missing a tag still decodes.
        event = _is.readString(0, false);
        content = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(event, "event");
        _ds.display(content, "content");
    }
}
