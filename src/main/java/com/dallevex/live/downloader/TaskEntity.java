package com.dallevex.live.downloader;

/**
 * A download task's key and state. The loaders set the state: 3 while started or cancelled, 8
 * once it succeeded.
 */
public class TaskEntity {

    private String taskId;
    private int taskStatus;

    public String getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public static class Builder {
        private String taskId;

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public TaskEntity build() {
            TaskEntity entity = new TaskEntity();
            entity.taskId = taskId;
            return entity;
        }
    }
}
