/*
 * Wraps one message string that can't change; getInstance builds a new wrapper on each call.
 */
package com.dormevo.camera.palette.bean;

/**
 * 消息封装
 */
public class MsgWrap {
    public final String message;

    public MsgWrap(String message){
        this.message = message;
    }

    public static MsgWrap getInstance(String message){
        return new MsgWrap(message);
    }
}
