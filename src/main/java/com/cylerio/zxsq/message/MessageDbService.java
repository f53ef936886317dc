package com.cylerio.zxsq.message;

import android.database.sqlite.SQLiteDatabase;

import com.cylerio.common.utils.TextUtils;
import com.cylerio.zxsq.ZxsqApplication;

import java.util.Iterator;
import java.util.List;

public class MessageDbService {

    private static final String TAG = MessageDbService.class.getSimpleName();
    private static MessageDbService instance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MessageDao mMessageDao;

    private MessageDbService() {

    }

    public static MessageDbService getMessageService() {
        if (instance == null) {
            instance = new MessageDbService();
        }
        return instance;
    }

    private DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(ZxsqApplication.getInstance(), "message_db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            mDaoMaster = new DaoMaster(db);

        }
        return mDaoMaster;
    }

    public DaoSession getDaoSessoin() {
        if (mDaoSession == null) {
            mDaoSession = getDaoMaster().newSession();
        }
        return mDaoSession;
    }

    public MessageDao getMessageDao() {
        if (mMessageDao == null) {
            mMessageDao = getDaoSessoin().getMessageDao();
        }
        return mMessageDao;
    }

    public Message loadMessage(long id){
        return getMessageDao().load(id);
    }

    public List<Message> loadAllMessage() {
        return getMessageDao().loadAll();
    }

    public List<Message> queryMessage(String where, String... params) {
        return getMessageDao().queryRaw(where,params);
    }

    /**
     * 保存本地的未读label
     * @param message 消息的未读标记
     * @param notice 通知的未读标记
     */
    public void saveMessage(String message,String notice) {
        String mobile = ZxsqApplication.getInstance().getUser_2().getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            Message msg=new Message();
            msg.setMobile(mobile);
            msg.setMsg(message);
            msg.setNotice(notice);
            getMessageService().saveMessage(msg);
        }
    }

    /**
     * 消息
     * @return 是否存在未读消息
     */
    public boolean ifHaveMsgCurrentLoginUser() {
        String mobile = ZxsqApplication.getInstance().getUser_2().getMobile();

        if (!TextUtils.isEmpty(mobile)){
            List<Message> messageList =loadAllMessage();

            if (messageList !=null && messageList.size()>0) {
                for (Message msg : messageList) {
                    if (msg != null && mobile.equals(msg.getMobile())) {
                        if (!TextUtils.isEmpty(msg.getMsg())&&msg.getMsg().equals("1")) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * 工长通知
     * @return 是否存在未读通知
     */
    public boolean ifHaveNoticeCurrentLoginUser() {
        String mobile = ZxsqApplication.getInstance().getUser_2().getMobile();

        if (!TextUtils.isEmpty(mobile)){
            List<Message> messageList =loadAllMessage();

            if (messageList !=null && messageList.size()>0) {
                for (Message msg : messageList) {
                    if (msg != null && mobile.equals(msg.getMobile())) {
                        if (!TextUtils.isEmpty(msg.getNotice())&&msg.getNotice().equals("1")) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * 消失未读label
     */
    public void setMsgCurrentLoginUserAlreadyRead() {
        String mobile = ZxsqApplication.getInstance().getUser_2().getMobile();

        if (!TextUtils.isEmpty(mobile)){
            List<Message> messageList =loadAllMessage();
            if (messageList !=null && messageList.size()>0) {
                for (Message msg : messageList) {
                    // Only the logged-in user's rows; the read flag is written back (or the row
                    // goes when its notice is read too).
                    if (msg != null && mobile.equals(msg.getMobile())) {
                        msg.setMsg("0");
                        if (!TextUtils.isEmpty(msg.getNotice())&&msg.getNotice().equals("0")){
                            deleteMessage(msg);
                        } else {
                            saveMessage(msg);
                        }
                    }
                }
            }
        }
    }

    /**
     * 消失通知label
     */
    public void setNoticeCurrentLoginUserAlreadyRead() {
        String mobile = ZxsqApplication.getInstance().getUser_2().getMobile();

        if (!TextUtils.isEmpty(mobile)){
            List<Message> messageList =loadAllMessage();
            if (messageList !=null && messageList.size()>0) {
                for (Message msg : messageList) {
                    // Only the logged-in user's rows; the read flag is written back (or the row
                    // goes when its message is read too).
                    if (msg != null && mobile.equals(msg.getMobile())) {
                        msg.setNotice("0");
                        if (!TextUtils.isEmpty(msg.getMsg())&&msg.getMsg().equals("0")){
                            deleteMessage(msg);
                        } else {
                            saveMessage(msg);
                        }
                    }
                }
            }
        }
    }

    public long saveMessage(Message message) {
        long insertOrReplace = 0;
        try {
            insertOrReplace = getMessageDao().insertOrReplace(message);
        } catch (Exception e) {
            deleteAllMessage();
        }
        return insertOrReplace;
    }

    public void saveMessageLists(final List<Message> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        getMessageDao().getSession().runInTx(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    Message message = list.get(i);
                    saveMessage(message);
                }
            }
        });
    }

    public void deleteAllMessage() {
        getMessageDao().deleteAll();
    }

    public void deleteMessage(long id) {
        getMessageDao().deleteByKey(id);
    }

    public void deleteMessage(Message message) {
        getMessageDao().delete(message);
    }
}
