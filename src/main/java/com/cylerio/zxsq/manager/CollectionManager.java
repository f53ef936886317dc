package com.cylerio.zxsq.manager;

import com.cylerio.zxsq.http.bean.hzone.hzone.CollectCheck;
import com.cylerio.zxsq.http.task.hzone.effect.DiaryPraiseTask;
import com.cylerio.zxsq.http.task.hzone.effect.PraiseTask;
import com.cylerio.zxsq.http.task.hzone.hzone.AddCollectionTask;
import com.cylerio.zxsq.http.task.hzone.hzone.AddShareTask;
import com.cylerio.zxsq.http.task.hzone.hzone.CheckCollectionTask;
import com.cylerio.zxsq.http.task.hzone.hzone.DelCollectionTask;
import com.cylerio.zxsq.manager.base.ManagerResponseHandler;

/**
 * Singleton for collection, share and praise requests. It is created on first use and reused
 * afterwards.
 */
public class CollectionManager {

	private static CollectionManager mInstance;
	
	public static CollectionManager getInstance(){
		if(mInstance==null){
			mInstance=new CollectionManager();
		}
		return mInstance;
	}
	
	/**
	 * 添加收藏
	 * @param requestTag
	 * @param collectionId
	 * @param collectionType
	 * @param imgPath
	 * @param mcallBack
	 */
	public void addCollection(String requestTag,String collectionId,String collectionType,String imgPath,ManagerResponseHandler<String> mcallBack){
		// Each call sends a new task. Two quick calls produce two independent requests.
		AddCollectionTask addCollectionTask=new AddCollectionTask(requestTag,collectionId,collectionType,imgPath);
		addCollectionTask.setCallBack(mcallBack);
		addCollectionTask.send();
	}
	/**
	 * 删除收藏
	 * @param requestTag
	 * @param collectionId
	 * @param collectionType
	 * @param mcallBack
	 */
	public void delCollection(String requestTag,String collectionId,String collectionType,ManagerResponseHandler<String> mcallBack){
		DelCollectionTask delCollectionTask=new DelCollectionTask(requestTag,collectionId,collectionType);
		delCollectionTask.setCallBack(mcallBack);
		delCollectionTask.send();
	}
	/**
	 * 检查收藏
	 * @param requestTag
	 * @param collectionId
	 * @param collectionType
	 * @param mcallBack
	 */
	public void checkCollection(String requestTag,String collectionId,String collectionType,ManagerResponseHandler<CollectCheck> mcallBack){
		// The result reaches the handler as a CollectCheck rather than a string.
		CheckCollectionTask checkCollectionTask=new CheckCollectionTask(requestTag,collectionId,collectionType);
		checkCollectionTask.setCallBack(mcallBack);
		checkCollectionTask.send();
	}
	/**
	 * 添加分享
	 * @param requestTag
	 * @param cardId
	 * @param mcallBack
	 */
	public void addShare(String requestTag,String cardId,ManagerResponseHandler<String> mcallBack){
		// Only the card id is sent with the request tag.
		AddShareTask addShareTask=new AddShareTask(requestTag,cardId);
		addShareTask.setCallBack(mcallBack);
		addShareTask.send();
	}
	/**
	 * 添加赞
	 * @param requestTag
	 * @param id
	 * @param type
	 * @param machineId
	 * @param mcallback
	 */
	public void addPrise(String requestTag,String id,String type,String machineId,ManagerResponseHandler<String> mcallback){
		// Same arguments as addPriseByDiary, but a different task class. Diary praise must go
		// through addPriseByDiary.
		PraiseTask praiseTask=new PraiseTask(requestTag,id,type,machineId);
		praiseTask.setCallBack(mcallback);
		praiseTask.send();
	}
	/**
	 * 日记添加赞的接口
	 * @param requestTag
	 * @param id
	 * @param type
	 * @param machineId
	 * @param mcallback
	 */
	public void addPriseByDiary(String requestTag,String id,String type,String machineId,ManagerResponseHandler<String> mcallback){
		// Takes the same id, type and machineId as addPrise, but sends them through
		// DiaryPraiseTask.
		DiaryPraiseTask praiseTask=new DiaryPraiseTask(requestTag,id,type,machineId);
		praiseTask.setCallBack(mcallback);
		praiseTask.send();
	}
}
