/*
 * Form screen where the user enters keywords for an AITypeModel received through the intent,
 * before continuing to CreateCompleteActivity. The model arrives inside the "data" bundle under
 * "create_data". It sets the title and input hint, and on a button click it stores the trimmed
 * text as the model's keywords and forwards the model under the same keys.
 */
package com.jaltevel.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.jaltevel.main.base.BaseViewBindingAct;
import com.jaltevel.main.bean.AITypeModel;
import com.jaltevel.main.databinding.ActCreateFormBinding;
import com.jaltevel.main.utils.ExtKt;

public class CreateFormActivity extends BaseViewBindingAct<ActCreateFormBinding> {

    /**
     * Set once in initView from the intent and later given the user's keywords before it is
     * forwarded.
     */
    private AITypeModel data;

    @Override
    public ActCreateFormBinding createViewBinding(LayoutInflater inflater) {
        return ActCreateFormBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // An exception anywhere in setup, such as a missing "data" bundle, is only printed, and
        // the listeners after that point are never attached.
        try {
            Bundle bundle = getIntent().getBundleExtra("data");
            data = (AITypeModel) bundle.get("create_data");
            getBinding().title.setText(data.getType());
            String hint = "你想写什么样的"+data.getType()+"？";
            getBinding().createNum.setText("50");
            getBinding().createEdit.setHint(hint);
            getBinding().title.setOnBackListener(() -> finish());
            getBinding().title.setOnSettingsListener(() -> showReportDialog());
            getBinding().createBtn.setOnClickListener(v -> {
                if (data != null) {
                    data.setKeywords(getBinding().createEdit.getText().toString().trim());
                }
                // Trimming first means input made only of spaces counts as empty, so a toast is
                // shown and nothing is opened.
                if (TextUtils.isEmpty(data.getKeywords())){
                    ExtKt.showShort("请输入关键字");
                    return;
                }
                // The model is wrapped under the same keys it arrived with, so the next screen can
                // read it the same way.
                Bundle extras = new Bundle();
                extras.putSerializable("create_data", data);
                startActivity(new Intent(this, CreateCompleteActivity.class).putExtra("data", extras));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
