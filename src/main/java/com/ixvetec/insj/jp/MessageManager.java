package com.ixvetec.insj.jp;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes the game's messages by id. A handler answers an id in its public method of that very
 * name, which takes the message data as a String.
 */
public class MessageManager {

    private static final String TAG = "MessageManager";

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static MessageManager instance;

    /**
     * One handler per id; setting an id again replaces the earlier handler.
     */
    private final Map<String, MessageListener> handlers = new HashMap<>();

    public interface MessageListener {
        void registerMsg();

        void unregisterMsg();
    }

    public static synchronized MessageManager getInstance() {
        if (instance == null) {
            instance = new MessageManager();
        }
        return instance;
    }

    public void setMsgHandler(String id, MessageListener listener) {
        handlers.put(id, listener);
    }

    public void removeMsgHandler(String id) {
        handlers.remove(id);
    }

    /**
     * Returns what the handler's method returns; an id without a handler is only logged.
     */
    public String sendMessageG2P(String id, String data) {
        MessageListener listener = handlers.get(id);
        if (listener == null) {
            Log.w(TAG, "no handler for " + id);
            return null;
        }
        try {
            // getMethod finds only public methods, declared or inherited, named exactly id and
            // taking one String. Anything else lands in the catch and returns null.
            Method method = listener.getClass().getMethod(id, String.class);
            // A non-String result fails the cast and also gives null; an exception thrown by the
            // handler arrives wrapped and is logged.
            return (String) method.invoke(listener, data);
        } catch (Exception e) {
            Log.e(TAG, "sendMessageG2P " + id, e);
            return null;
        }
    }
}
