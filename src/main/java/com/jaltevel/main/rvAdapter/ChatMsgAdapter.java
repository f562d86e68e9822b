/*
 * RecyclerView adapter for a chat list. getItemViewType returns each ChatMsg's getType(), and
 * onCreateViewHolder maps the values 0 to 6 to seven layouts and holder classes. onBindViewHolder
 * then dispatches on the holder class. Received text and system messages are revealed one
 * character at a time by a CountDownTimer until their isFirstShow flag is set, and each holder
 * keeps its timer so a rebind can cancel it. Action buttons report an op code, label, message and
 * button to OnItemClickListener. The list is held by reference, so getData returns the same list
 * that setData stored.
 */
package com.jaltevel.main.rvAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.jaltevel.main.R;
import com.jaltevel.main.base.App;
import com.jaltevel.main.bean.ChatMsg;
import com.jaltevel.main.utils.ALog;
import com.jaltevel.main.utils.DensityUtil;
import com.jaltevel.main.utils.GlideRoundTransform;
import com.jaltevel.main.view.SmallActionView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ChatMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<ChatMsg> mList;

    /**
     * Stays null until setOnItemClickListener is called; button clicks are ignored while it is
     * null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * opType values sent by this adapter: 1 copy, 2 collect, 3 generate picture, 4 download
         * picture. content is the button's label and smallActionView is the tapped button.
         */
        void itemClick(int opType, String content, ChatMsg chatMsg, SmallActionView smallActionView);
    }

    public ChatMsgAdapter(Context context, List<ChatMsg> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType outside 0 to 6 leaves vh null, so ChatMsg.getType() must stay in that
        // range.
        RecyclerView.ViewHolder vh = null;

        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.system_msg, parent, false);
                vh = new SystemHolder(view);
                break;
            }
            case 1: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.receive_msg, parent, false);
                vh = new ReceiveTextHolder(view);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.send_msg, parent, false);
                vh = new SendTextHolder(view);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.receive_pic, parent, false);
                vh = new ReceivePicHolder(view);
                break;
            }
            case 4: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.send_pic, parent, false);
                vh = new SendPicHolder(view);
                break;
            }
            case 5: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.sending_msg, parent, false);
                vh = new SendMsgingHolder(view);
                break;
            }
            case 6: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.receiving_msg, parent, false);
                vh = new ReceivingHolder(view);
                break;
            }

            default:
                break;
        }


        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getAdapterPosition can differ from position while updates are pending; only the sent
        // text and sent picture branches use it.
        int holderPosition = holder.getAdapterPosition();

        // The sending and receiving placeholders show fixed text and read nothing from the list.
        if (holder instanceof SendMsgingHolder) {
            bindSendingMsg(holder);
            return;
        }

        if (holder instanceof ReceivingHolder) {
            bindReceivingMsg(holder);
            return;
        }
        // 系统消息绑定
        if (holder instanceof SystemHolder) {
            bindSystemMsg(holder, position);
            return;
        }


        if (holder instanceof ReceiveTextHolder) {
            bindReceiveTextMsg(holder, position);
            return;
        }

        if (holder instanceof ReceivePicHolder) {
            bindReceivePicMsg(holder, position);
            return;
        }

        if (holder instanceof SendTextHolder) {

            ((SendTextHolder) holder).msg.setText(mList.get(holderPosition).getMsg());
            return;
        }

        if (holder instanceof SendPicHolder) {

            showImage(((SendPicHolder) holder).pic, mList.get(holderPosition).getMsg());
            return;
        }

    }

    @SuppressLint("SetTextI18n")
    private void bindReceivePicMsg(RecyclerView.ViewHolder holder, int position) {
        // 先渲染图标按钮
        ReceivePicHolder pictureHolder = ((ReceivePicHolder) holder);

        pictureHolder.downloadBtn.setText("下载图");
        pictureHolder.downloadBtn.setIcon(R.mipmap.ic_pic, DensityUtil.dip2px(App.getInstance(), 25), DensityUtil.dip2px(App.getInstance(), 25));
        pictureHolder.downloadBtn.setVisibility(View.VISIBLE);
        // The listener looks up the message by the holder's position at click time, so it follows
        // the row if items move after binding.
        pictureHolder.downloadBtn.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(4, "下载图", mList.get(holder.getAdapterPosition()), ((ReceivePicHolder) holder).downloadBtn);
            }

        });

        // 显示图片地址url
        showImage(pictureHolder.pic, mList.get(holder.getAdapterPosition()).getMsg());

    }

    private void bindReceiveTextMsg(RecyclerView.ViewHolder holder, int position) {
        // 先渲染图标按钮
        ReceiveTextHolder textHolder = ((ReceiveTextHolder) holder);
        // A recycled holder may still run a timer from an earlier message; it is cancelled so its
        // ticks cannot write that old text into this row.
        if (textHolder.revealTimer != null) {
            textHolder.revealTimer.cancel();
            textHolder.revealTimer = null;
        }
        // 添加复制按钮
        textHolder.copyBtn.setText("复制");
        textHolder.copyBtn.setIcon(R.mipmap.ic_copy, DensityUtil.dip2px(App.getInstance(), 25), DensityUtil.dip2px(App.getInstance(), 25));
        textHolder.copyBtn.setVisibility(View.VISIBLE);
        textHolder.copyBtn.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(1, "复制", mList.get(holder.getAdapterPosition()), ((ReceiveTextHolder) holder).copyBtn);
            }

        });

        // 添加收藏按钮
        textHolder.collectBtn.setChecked(mList.get(holder.getAdapterPosition()).isCollect());
        textHolder.collectBtn.setText("收藏");
        textHolder.collectBtn.setIcon(R.mipmap.ic_collect_unchecked, DensityUtil.dip2px(App.getInstance(), 25), DensityUtil.dip2px(App.getInstance(), 25));
        textHolder.collectBtn.setCheckedIcon(R.mipmap.ic_collect_checked, DensityUtil.dip2px(App.getInstance(), 25), DensityUtil.dip2px(App.getInstance(), 25));
        textHolder.collectBtn.setVisibility(View.VISIBLE);
        textHolder.collectBtn.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(2, "收藏", mList.get(holder.getAdapterPosition()), ((ReceiveTextHolder) holder).collectBtn);
            }

        });

        // 生成图按钮
        textHolder.genPicBtn.setText("生成图");
        textHolder.genPicBtn.setIcon(R.mipmap.ic_pic, DensityUtil.dip2px(App.getInstance(), 25), DensityUtil.dip2px(App.getInstance(), 25));
        // The button is hidden, but its click listener is still attached below.
        textHolder.genPicBtn.setVisibility(View.GONE);
        // GONE 表示在布局中完全移除视图，不占据任何空间。
        textHolder.genPicBtn.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(3, "生成图", mList.get(holder.getAdapterPosition()), ((ReceiveTextHolder) holder).genPicBtn);
            }

        });

        // 首次显示时逐字动画
        if (!mList.get(holder.getLayoutPosition()).isFirstShow()) {
            String[] msgArr = new String[0];
            if (mList.get(holder.getLayoutPosition()).getMsg() != null) {
                // split("") yields one element per character: "你好" gives ["你","好"]. A null message
                // leaves the array empty.
                msgArr = mList.get(holder.getLayoutPosition()).getMsg().split("");
            }
            /*
            总时长 = 总文本个数 * 每个单个文本显示时长
            单个文本显示时长 = 50 毫秒
            */
            long millisInFuture = msgArr.length * 50;
            String[] finalMsgArr = msgArr;
            // The message is captured here so onFinish marks this message even if list positions
            // change later.
            ChatMsg shownMsg = mList.get(holder.getLayoutPosition());
            // Holds the prefix revealed so far; each tick appends one character and shows the
            // whole buffer.
            StringBuffer sb = new StringBuffer();
            MyNum count = new MyNum();
            count.num = 0; //自定义类内需赋一个初值,这里需初始化成员变量


            MyNum finalCount = count;
            CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, 50) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long l) {
                    try {
                        // num序号从零开始，不能超过最大下标
                        if (finalCount.num >= finalMsgArr.length) {
                            finalCount.num = finalMsgArr.length - 1;
                        }
                        sb.append(finalMsgArr[finalCount.num]);
                        // 序号自增
                        if (finalCount.num < finalMsgArr.length) {
                            finalCount.num = finalCount.num + 1;
                        } else {
                            finalCount.num = finalMsgArr.length;
                        }
                        // 检查holder和它的属性是否为null
                        if (holder != null && ((ReceiveTextHolder) holder).msg != null) {
                            ((ReceiveTextHolder) holder).msg.setText(sb);
                        }

                    } catch (Exception e) {
                        // An error in one tick is logged, and the timer keeps running.
                        LogUtils.eTag(e.toString());
                    }
                    ALog.D("执行显示>>" + sb);
                }

                @Override
                public void onFinish() {
                    try {
                        // 检查holder和它的属性是否为null
                        if (holder != null && ((ReceiveTextHolder) holder).msg != null) {
                            ((ReceiveTextHolder) holder).msg.setText(shownMsg.getMsg());
                            // Marks the message as revealed only when the text view exists, so
                            // later binds go straight to the full-text branch.
                            shownMsg.setNFirstShow(true);
                        }

                    } catch (Exception e) {
                        LogUtils.eTag(e.toString());
                    }
                    ALog.D("执行了onFinish...");
                }
            };
            // Stored on the holder so the next bind of this holder can cancel it.
            textHolder.revealTimer = countDownTimer;
            countDownTimer.start();
        } else {
            ((ReceiveTextHolder) holder).msg.setText(mList.get(holder.getAdapterPosition()).getMsg());
        }

    }

    private void bindReceivingMsg(RecyclerView.ViewHolder holder) {
        ((ReceivingHolder) holder).msg.setText("小智正在思考中。。。");
    }

    private void bindSendingMsg(RecyclerView.ViewHolder holder) {
        ((SendMsgingHolder) holder).msg.setText("消息发送中...");
    }

    /**
     * Does the same as the received-text reveal, with no action buttons; here the message is found
     * through getLayoutPosition.
     */
    private void bindSystemMsg(RecyclerView.ViewHolder holder, int position) {
        // Cancels a timer left by an earlier bind of this recycled holder before starting a new
        // one.
        if (((SystemHolder) holder).revealTimer != null) {
            ((SystemHolder) holder).revealTimer.cancel();
            ((SystemHolder) holder).revealTimer = null;
        }
        // 首次显示时逐字动画
        if (!mList.get(holder.getLayoutPosition()).isFirstShow()) {
            String[] msgArr = new String[0];
            if (mList.get(holder.getLayoutPosition()).getMsg() != null) {
                msgArr = mList.get(holder.getLayoutPosition()).getMsg().split("");
            }
            ChatMsg shownMsg = mList.get(holder.getLayoutPosition());
            /*
            总时长 = 总文本个数 * 每个单个文本显示时长
            单个文本显示时长 = 50 毫秒
            */
            long millisInFuture = msgArr.length * 50;
            String[] finalMsgArr = msgArr;
            StringBuffer sb = new StringBuffer();
            MyNum count = new MyNum();
            count.num = 0; //自定义类内需赋一个初值,这里需初始化成员变量


            MyNum finalCount = count;
            // Unlike the received-text timer, these callbacks have no try/catch around them.
            CountDownTimer countDownTimer = new CountDownTimer(millisInFuture, 50) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long l) {

                    // num序号从零开始，不能超过最大下标
                    if (finalCount.num >= finalMsgArr.length) {
                        finalCount.num = finalMsgArr.length - 1;
                    }
                    sb.append(finalMsgArr[finalCount.num]);
                    // 序号自增
                    if (finalCount.num < finalMsgArr.length) {
                        finalCount.num = finalCount.num + 1;
                    } else {
                        finalCount.num = finalMsgArr.length;
                    }
                    ((SystemHolder) holder).msg.setText(sb);
                    ALog.D("执行显示>>" + sb);
                }

                @Override
                public void onFinish() {
                    ((SystemHolder) holder).msg.setText(shownMsg.getMsg());
                    // The full text replaces the partial buffer, and the flag stops the animation
                    // on later binds.
                    shownMsg.setNFirstShow(true);
                    ALog.D("执行了onFinish...");
                }
            };
            ((SystemHolder) holder).revealTimer = countDownTimer;
            countDownTimer.start();
        } else {
            ((SystemHolder) holder).msg.setText(mList.get(holder.getLayoutPosition()).getMsg());
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The model's type chooses the layout in onCreateViewHolder, so each ChatMsg.getType()
        // must be one of 0 to 6.
        return mList.get(position).getType();
    }

    /**
     * 设置数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ChatMsg> chatMsgList) {
        // The given list is stored by reference, and the whole list is redrawn.
        this.mList = chatMsgList;
        notifyDataSetChanged();
    }

    public List<ChatMsg> getData() {
        return mList;
    }

    /**
     * Returns the last message, or null when the list is null or empty.
     */
    public ChatMsg getNewData() {
        if (mList == null || mList.size() == 0) return null;
        return mList.get(mList.size() - 1);
    }

    /**
     * Glide loads the URL as a bitmap, caches it on disk, fits it, rounds its corners with radius
     * 10, and shows the picture icon while loading and on error.
     */
    private void showImage(ImageView iv, String url) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .transform(new GlideRoundTransform(mContext, 10)) // 变圆矩
                .error(R.mipmap.ic_pic)
                .placeholder(R.mipmap.ic_pic)
                .dontAnimate();

        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(iv);

    }

    // 系统消息Holder
    class SystemHolder extends RecyclerView.ViewHolder {
        private TextView msg;
        /**
         * The reveal timer that is currently running for this row, or null when none is running.
         */
        private CountDownTimer revealTimer;

        public SystemHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
        }
    }

    // 收到的文本消息Holder
    class ReceiveTextHolder extends RecyclerView.ViewHolder {
        private TextView msg;
        private SmallActionView copyBtn, collectBtn, genPicBtn;
        /**
         * The reveal timer for this row, kept so a rebind or reuse of the holder can cancel it.
         */
        private CountDownTimer revealTimer;

        public ReceiveTextHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
            copyBtn = itemView.findViewById(R.id.copy_btn);
            collectBtn = itemView.findViewById(R.id.collect_btn);
            genPicBtn = itemView.findViewById(R.id.gen_pic_btn);
        }
    }

    // 收到的图片消息Holder
    class ReceivePicHolder extends RecyclerView.ViewHolder {
        private ImageView pic;
        private SmallActionView downloadBtn;

        public ReceivePicHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            downloadBtn = itemView.findViewById(R.id.download_btn);
        }
    }

    // 发出的文本消息Holder
    class SendTextHolder extends RecyclerView.ViewHolder {
        private TextView msg;

        public SendTextHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
        }
    }

    // 发出的图片消息Holder
    class SendPicHolder extends RecyclerView.ViewHolder {
        private ImageView pic;

        public SendPicHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
        }
    }

    // 发出消息中Holder
    class SendMsgingHolder extends RecyclerView.ViewHolder {
        private TextView msg;

        public SendMsgingHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
        }
    }

    // 收到消息中Holder
    class ReceivingHolder extends RecyclerView.ViewHolder {
        private TextView msg;

        public ReceivingHolder(View itemView) {
            super(itemView);
            msg = itemView.findViewById(R.id.msg);
        }
    }

    // 匿名类中不能修改外部局部变量，所以用可变的包装类保存计数
    class MyNum{
        /**
         * Boxed and null until assigned, so callers set it to 0 before any arithmetic.
         */
        public Integer num;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
