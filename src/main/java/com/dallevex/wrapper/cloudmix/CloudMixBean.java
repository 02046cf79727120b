package com.dallevex.wrapper.cloudmix;

import java.util.List;

/**
 * A cloud mix task as sent to the server in JSON (node type CloudMixConstants.NodeType.CLOUD_MIX):
 * the user, the inputs and the output stream. The field names are the task's JSON keys, as in
 * the forward-CDN task.
 */
public class CloudMixBean {
    private long uid;
    private int node_type;
    private List<InputStreamListBean> input_stream_list;
    private OutStreamBean output_stream;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setNodeType(int nodeType) {
        this.node_type = nodeType;
    }

    public void setInputStreamList(List<InputStreamListBean> inputStreamList) {
        this.input_stream_list = inputStreamList;
    }

    public void setOutStream(OutStreamBean outStream) {
        this.output_stream = outStream;
    }
}
