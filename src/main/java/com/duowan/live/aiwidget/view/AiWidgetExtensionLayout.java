/*
 * A FrameLayout that inflates a layout holding one RecyclerView and fills it with the choices for
 * a given AI widget. Each setExtensionLists call rebuilds both the item list and the adapter.
 * Widgets for which AIWidgetFileUtil.isCustomTextEffect returns true get their entries from a
 * textConfig.json file in the widget's folder. Other widgets show the widget itself first,
 * followed by its extensions. The view hides itself when there is too little to choose from, and
 * setSelectAiWidget reaches the adapter only while the extension adapter is the current one.
 */
package com.duowan.live.aiwidget.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.R;
import com.duowan.live.aiwidget.adapter.AiWidgetExtensionAdapter;
import com.duowan.live.aiwidget.adapter.CustomTextEffectAdapter;
import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.model.CustomTextBean;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.dallevex.live.beauty.aiwidget.bean.AIWidgetEvent;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.base.bean.UpdateGiftListFirstInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AiWidgetExtensionLayout extends FrameLayout {
    private static final String TAG = "AiWidgetExtensionLayout";
    private Context mContext;
    private View mLayout;
    private RecyclerView mRvAiWidgetExtension;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Items handed to the current adapter, holding either CustomTextBean or AiWidgetExtensionBean
     * entries; it is replaced by a fresh list whenever a new adapter is built.
     */
    private List<Object> mExtBeans;

    public AiWidgetExtensionLayout(Context context) {
        this(context, null);
    }

    public AiWidgetExtensionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: init inflates mLayout, initView looks up the RecyclerView inside it, and
     * initData then needs that RecyclerView.
     */
    public AiWidgetExtensionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initView();
        initData();
    }

    private void initData() {
        // A landscape screen gives a vertical list, anything else a horizontal one; the
        // orientation is read once here at construction.
        int orientation = Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation ? RecyclerView
                .VERTICAL : RecyclerView.HORIZONTAL;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        mRvAiWidgetExtension.setLayoutManager(layoutManager);
    }

    private void initView() {
        mRvAiWidgetExtension = mLayout.findViewById(R.id.rv_ai_widget_extension);
    }

    private void init(Context context) {
        mContext = context;
        // With attachToRoot set to true, the inflated children become children of this layout, so
        // the returned view is this layout itself.
        mLayout = LayoutInflater.from(mContext).inflate(R.layout.hyzs_latout_aiwidget_extension, this, true);
    }

    /**
     * This does nothing while the adapter is a CustomTextEffectAdapter or before any adapter has
     * been set.
     */
    public void setSelectAiWidget(AiWidget aiWidget) {
        if (mAdapter instanceof AiWidgetExtensionAdapter) {
            AiWidgetExtensionAdapter adapter = (AiWidgetExtensionAdapter) mAdapter;
            adapter.setSelectAiWidget(aiWidget);
        }
    }

    public void setExtensionLists(AiWidget aiWidget, List<AiWidgetExtensionBean> extensionBeans) {
        // A null widget only hides the view; the previous adapter and items stay in place.
        if (aiWidget == null) {
            setVisibility(View.INVISIBLE);
            return;
        }
        if (AIWidgetFileUtil.isCustomTextEffect(aiWidget)) {
            mExtBeans = new ArrayList<>();
            mAdapter = new CustomTextEffectAdapter(getContext());
            List<CustomTextBean> customTextBeans = getCustomTextBeans(aiWidget);
            mExtBeans.addAll(customTextBeans);
            mAdapter.setDatas(mExtBeans);
            mRvAiWidgetExtension.setAdapter(mAdapter);
            // The list is shown only with two or more texts; a single entry, or an empty list from
            // a missing config, still replaces the adapter but leaves the view invisible.
            if (mExtBeans.size() > 1) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.INVISIBLE);
            }
        } else {
            // A null extension list in this branch changes nothing, so visibility and adapter stay
            // as they were.
            if (extensionBeans != null) {
                if (extensionBeans.size() > 0) {
                    setVisibility(View.VISIBLE);
                    // The widget itself becomes item 0, ahead of the extensions; for example,
                    // three extensions give four items.
                    AiWidgetExtensionBean core = new AiWidgetExtensionBean();
                    core.setId(String.valueOf(aiWidget.id));
                    core.setFilePath(aiWidget.filePath);
                    core.setExtFileUrl(aiWidget.fileUrl);
                    core.setExtIconUrl(aiWidget.iconUrl);
                    core.setExtFileName(aiWidget.pasterName);
                    mExtBeans = new ArrayList<>();
                    mExtBeans.add(core);
                    mAdapter = new AiWidgetExtensionAdapter();
                    mExtBeans.addAll(extensionBeans);
                    mAdapter.setDatas(mExtBeans);
                    mRvAiWidgetExtension.setAdapter(mAdapter);
                } else {
                    setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private List<CustomTextBean> getCustomTextBeans(AiWidget aiWidget) {
        List<CustomTextBean> result = new ArrayList<>();
        String aiWidgetFilePath = AIWidgetFileUtil.getAIWidgetFilePath(aiWidget);
        try {
            File configFile = new File(aiWidgetFilePath + File.separator + "textConfig.json");
            if (!configFile.exists()) {
                return result;
            }
            FileInputStream fileInputStream = new FileInputStream(configFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));
            String s;
            StringBuilder stringBuilder = new StringBuilder();
            // Lines are joined without separators, which is harmless for JSON whitespace.
            while ((s = reader.readLine()) != null) {
                stringBuilder.append(s);
            }
            reader.close();
            JSONObject object = new JSONObject(stringBuilder.toString());
            if (object.has("textList")) {
                JSONArray textList = object.getJSONArray("textList");
                // whether any entry matches the stored text effect id
                boolean isDefault = false;
                for (int i = 0; i < textList.length(); i++) {
                    JSONObject jsonObject = textList.getJSONObject(i);
                    boolean isSelect = false;
                    // An entry is marked selected when its id equals the text effect id stored in
                    // AiwidgetConfig.
                    if (jsonObject.getInt("id") == AiwidgetConfig.getUsingTextEffectId()) {
                        isSelect = true;
                    }
                    if (isSelect) {
                        isDefault = true;
                    }
                    boolean defaultTextId = false;
                    // Id 100 gets the flag value 1 and must carry a "limit" field; all other ids
                    // get 0 and no limit.
                    if (jsonObject.getInt("id") == 100) {
                        defaultTextId = true;
                    }
                    CustomTextBean customTextBean = new CustomTextBean(jsonObject.getInt("id"),
                            jsonObject.getString("text"), isSelect, (defaultTextId ? 1 : 0));
                    if (defaultTextId == true) {
                        customTextBean.setLimit(jsonObject.getInt("limit"));
                    }
                    result.add(customTextBean);
                }
                // When no entry matched the stored id, the first entry is selected and its id
                // stored. A SetAIWidget event is then sent for the widget. An empty textList makes
                // result.get(0) throw, which the catch below logs.
                if (!isDefault) {
                    CustomTextBean customTextBean = result.get(0);
                    customTextBean.setSelected(true);
                    AiwidgetConfig.setUsingTextEffectId(customTextBean.getId());
                    AiWidgetExtraBean aiWidgetExtra = new AiWidgetExtraBean(aiWidget.pasterName,aiWidget.desc);
                    AIWidgetEvent.SetAIWidget setAIWidget = new AIWidgetEvent.SetAIWidget(aiWidget.filePath,
                            String.valueOf(aiWidget.id),aiWidgetExtra);
                    // The text is set on the extra after the event is built but before it is sent,
                    // so the sent event carries it.
                    aiWidgetExtra.setCustomText(customTextBean.getText());
                    ArkUtils.send(setAIWidget);
                    // Falling back to id 101 additionally sends an UpdateGiftListFirstInfo event.
                    if (customTextBean.getId() == 101){
                        ArkUtils.send(new UpdateGiftListFirstInfo());
                    }
                }
            }
        } catch (Exception e) {
            // Any read or JSON failure is logged, and the method still returns the entries added
            // before the failure, possibly none.
            L.error(TAG, Log.getStackTraceString(e));
        }
        return result;
    }
}
