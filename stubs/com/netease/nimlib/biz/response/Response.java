// Stand-in for the NetEase NIM SDK (not served by Maven Central), its wire format: a response packet, whose result code
// comes from its header and whose body each subclass reads in unpackBody.
package com.netease.nimlib.biz.response;

import com.netease.nimlib.push.packet.marshal.Unpack;

public abstract class Response {
    public static final short CODE_SUCCESS = 200;

    private short resCode = CODE_SUCCESS;

    public short getResCode() {
        return resCode;
    }

    public void setResCode(short resCode) {
        this.resCode = resCode;
    }

    public boolean isSuccess() {
        return resCode == CODE_SUCCESS;
    }

    public abstract Unpack unpackBody(Unpack packet) throws Exception;
}
