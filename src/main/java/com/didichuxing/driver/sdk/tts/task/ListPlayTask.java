/*
 * Plays a list of items in order as a single task. The constructor builds one child task for each
 * supported entry in the data list, and onExecute runs each child's execute in turn on the same
 * thread. Cancel stops the child that is playing and skips the rest. After the loop, the parent
 * signals its own listener to end its wait.
 */
package com.didichuxing.driver.sdk.tts.task;

import app.tts2.TtsListener;
import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;
import logging.Log2;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺序播放队列中 的内容
 * 1、无论优先级如何 播放时按队列顺序依次播放
 * 2、会对播放数据 进行筛选 去除不支持的播放内容
 */
public class ListPlayTask extends AbsPlayTask {

    private List<ITask> tasks = new ArrayList<ITask>();
    private ITask currentTask = null;

    public ListPlayTask(Priority priority, PlayData data, TtsListener callback) {
        super(priority, data,callback);

        List<PlayData> dataList = data.getDataList();
        for (PlayData playData : dataList) {
            // Entries of unsupported types produce null and are dropped. Children get no callback,
            // so only the list task reports start and end.
            AbsPlayTask task = createTask(priority, playData);
            if (task != null) {
                tasks.add(task);
            }
        }
    }

    private AbsPlayTask createTask(Priority priority, PlayData data){
        if(data.getDataType() == PlayData.DataType.DATA_TYPE_TXT){
            return new TextPlayTask(priority, data,null);
        }else if(data.getDataType() == PlayData.DataType.DATA_TYPE_BYTE){
            return new BytePlayTask(priority, data,null);
        }else if(data.getDataType() == PlayData.DataType.DATA_TYPE_RAW){
            return new RawPlayTask(priority, data,null);
        }else if(data.getDataType() == PlayData.DataType.DATA_TYPE_FILE){
            return new FilePlayTask(priority, data,null);
        }

        return null;
    }

    @Override
    void onCancel() {
        if (currentTask != null) {
            currentTask.cancel();
        }

    }

    @Override
    void onExecute() {

        Log2.getInstance().log("ListPlayTask  size" +(tasks != null? String.valueOf(tasks.size()) : 0));
        for (ITask itask : tasks) {
            // The loop uses continue rather than break, so it passes over the remaining children
            // and still reaches the final signal.
            if(isCanceled()){
                Log2.getInstance().log("ListPlayTask canceled throw data");
                continue;
            }
            currentTask = itask;
            try {
                itask.execute();
            }catch (Throwable e){
                e.printStackTrace();
            }
        }

        if(listener != null){
            listener.onStatusChanged(this.hashCode());
        }
    }


}
