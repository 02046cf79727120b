/*
 * Turns framework timing messages into monitoring metrics. On construction it registers with the
 * default EventBus and works out the network type once. Each handler builds a list of string
 * dimensions and numeric fields, wraps them in a MetricDetail and sends it through
 * MonitorSDK.request. A WrapperFinishMessage produces one launch metric per map entry. A
 * MethodInvokeMessage produces one method-cost metric.
 */
package com.dallevex.mtp.wrapper.apm.monitor.wrapper

import android.util.Log
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.duowan.monitor.jce.MetricDetail
import com.dallevex.mtp.furion.core.cache.Warehouse
import com.dallevex.mtp.furion.core.message.MethodInvokeMessage
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage
import com.dallevex.mtp.utils.NetworkUtils
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

class ApmMonitorModule {

    private val TAG:String = "ApmMonitorModule"

    /**
     * Fixed at construction, so later network changes are not reflected in any metric.
     */
    private val network_type: String

    init {
        // The bus keeps a reference to this instance, so it keeps receiving messages even though
        // ApmMonitorWrapper does not store it.
        EventBus.getDefault().register(this)
        var networkName = NetworkUtils.getNetworkName()
        // The match is case-sensitive. A name containing "wifi" is reported as "wifi"; any other
        // network is reported by its sub type.
        network_type =  if (networkName.contains("wifi")){
            "wifi"
        } else{
            NetworkUtils.getNetWorkSubType()
        }

    }


    @Subscribe
    fun onMessageReceiver(message: WrapperFinishMessage){

        // One metric is sent per entry.
        for (entry in message.map.entries) {
            Log.e(TAG,"sdkname--->${entry.value.sdkName}---threadId--->${entry.value.threadId}---sequence--->${entry.value.sequence}---launchTime--->${entry.value.launchTime}---costTime--->${entry.value.costTime}")

            // The app, device, network, platform and version dimensions repeat on every entry so
            // each metric can be filtered on its own.
            var dimension: ArrayList<Dimension> = ArrayList<Dimension>()
            dimension.add(Dimension("app_id",Warehouse.appId))
            dimension.add(Dimension("sdk_name",entry.value.sdkName))
            dimension.add(Dimension("device_model",Warehouse.manufacturer))
            dimension.add(Dimension("network_type",network_type))
            dimension.add(Dimension("thread_id",entry.value.threadId))
            dimension.add(Dimension("launch_time",entry.value.launchTime))
            dimension.add(Dimension("platform","android"))
            dimension.add(Dimension("app_version",Warehouse.versionName))
            dimension.add(Dimension("app_build",Warehouse.versionCode.toString()))
            var field: ArrayList<Field> = ArrayList<Field>()
            field.add(Field("cost_time",entry.value.costTime))
            field.add(Field("sequence_id",entry.value.sequence.toDouble()))
            var metricDetail: MetricDetail = MetricDetail()
            metricDetail.sMetricName = "com.mtp.furion.launch"
            // The timestamp is the send time; the launch time travels as a dimension instead.
            metricDetail.iTS = System.currentTimeMillis()
            metricDetail.vFiled = field
            metricDetail.vDimension = dimension
            MonitorSDK.request(metricDetail)

        }

    }

    @Subscribe
    fun onMessageReceiver(message: MethodInvokeMessage) {
        var dimension: ArrayList<Dimension> = ArrayList<Dimension>()
        dimension.add(Dimension("app_id",Warehouse.appId))
        dimension.add(Dimension("sdk_name",message?.sdkName))
        dimension.add(Dimension("device_model",Warehouse.manufacturer))
        dimension.add(Dimension("network_type",network_type))
        // Name and signature are joined with ":", e.g. "run" and "()V" give "run:()V".
        dimension.add(Dimension("method_name",message?.methodName+ ":" + message?.methodSignature))
        dimension.add(Dimension("sdk_version",message?.sdkVersion))
        dimension.add(Dimension("platform","android"))
        dimension.add(Dimension("class_name",message?.className))
        var field: ArrayList<Field> = ArrayList<Field>()
        // The invoke time is the only numeric field of this metric.
        field.add(Field("cost_time",message.invokeTime))
        var metricDetail: MetricDetail = MetricDetail()
        metricDetail.sMetricName = "mtp.furion.method_cost"
        metricDetail.iTS = System.currentTimeMillis()
        metricDetail.vFiled = field
        metricDetail.vDimension = dimension
        MonitorSDK.request(metricDetail)
    }

}
