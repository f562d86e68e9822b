/*
 * A compound view made of a text field and a send button. Pressing the button reads the field's
 * current text as a String and passes it to the OnSendMsgListener, if one is set; with no listener
 * the tap does nothing.
 */
package com.jaltevel.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jaltevel.main.R;

/**
 * 消息发送
 */
public class SendMessageView extends RelativeLayout {

    private EditText msgEdit;
    private OnSendMsgListener msgListener;

    public SendMessageView(Context context) {
        super(context);
        initView(context);
    }

    public SendMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SendMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.edit_message,this,true);
        msgEdit = findViewById(R.id.msg_edit);
        // The listener is read at click time, so it can be set after inflation. Empty text is sent
        // as is.
        findViewById(R.id.msg_btn).setOnClickListener(view -> {
            if (msgListener != null){
                msgListener.send(getMessage());
            }
        });
    }

    public CharSequence getMessage(){
        // Returns "" only if the field was not found in the layout. Otherwise it returns a String
        // copy of the current text, which may be empty.
        return msgEdit != null ? msgEdit.getText().toString() : "";
    }

    public View getEditView(){
        return msgEdit;
    }

    public void setOnSendMsgListener(OnSendMsgListener msgListener) {
        this.msgListener = msgListener;
    }

    public interface OnSendMsgListener{
        void send(CharSequence msg);
    }
}
