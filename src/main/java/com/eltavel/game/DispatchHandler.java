/*
 * Delivers each message's string payload to the owning dispatcher's listener on the thread of the
 * looper given at construction.
 */
package com.eltavel.game;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DispatchHandler extends Handler{
    final MessageDispatcher dispatcher;
    DispatchHandler(MessageDispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        // Expects msg.obj to be a String; any other object fails this cast.
        dispatcher.listener.onMessage(dispatcher, (String) msg.obj);
    }
}
