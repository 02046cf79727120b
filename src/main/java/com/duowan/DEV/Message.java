/*
 * Carries a mini app push as two nested JCE structs: the header under tag 0 and the body under tag
 * 1. writeTo and readFrom must keep the same tags. equals and hashCode cover the same two fields,
 * so equal messages hash alike.
 */
package com.duowan.DEV;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A push to mini apps: a header naming the mini app and a body with the event.
 */
public class Message extends JceStruct implements Cloneable {

    /**
     * Sample header that readFrom hands to the reader for tag 0; it is built on the first read and
     * shared by every Message.
     */
    static MessageHeader cache_header;
    static MessageBody cache_body;

    public MessageHeader header = null;
    public MessageBody body = null;

    public Message() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Message t = (Message) o;
        return JceUtil.equals(header, t.header)
                && JceUtil.equals(body, t.body);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(header), JceUtil.hashCode(body)});
    }

    @Override
    public Object clone() {
        // Gives null instead of an exception if the superclass refuses the copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null part is left out of the stream rather than written empty.
        if (null != header) {
            _os.write(header, 0);
        }
        if (null != body) {
            _os.write(body, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_header) {
            cache_header = new MessageHeader();
        }
        // false marks the tag optional, so a stream without a header still decodes.
        header = (MessageHeader) _is.read(cache_header, 0, false);
        if (null == cache_body) {
            cache_body = new MessageBody();
        }
        body = (MessageBody) _is.read(cache_body, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(body, "body");
    }
}
