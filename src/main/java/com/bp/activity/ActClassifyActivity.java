/*
 * Shows classify entries in a RecyclerView. onCreate inflates the layout and wires the back and
 * set views to onClick. It then sends a ClassifyRequest with type 3 and this app's package name,
 * and binds a ClassifyAdapter over classifyList. The request result goes to ClassifyDataCallback,
 * and adapter selections go to ClassifyValueListener. The back key is routed to handleBack instead
 * of the default handling.
 */
package com.bp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.activity.adapter.ClassifyAdapter;
import com.bp.common.act.BaseActivity;
import com.bp.model.ClassifyModel;
import com.bp.request.BaseRequest;
import com.bp.request.ClassifyRequest;
import com.bp.widget.VerticListItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActClassifyActivity extends BaseActivity implements View.OnClickListener {
    ClassifyAdapter adapter;
    RecyclerView recyclerView;
    List<ClassifyModel> classifyList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        // Only classify_back has an action here, so a click on classify_set reaches this method
        // and does nothing.
        if (view.getId() == R.id.classify_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_classify);
        recyclerView = findViewById(R.id.classify_recycle);
        findViewById(R.id.classify_back).setOnClickListener(this);
        findViewById(R.id.classify_set).setOnClickListener(this);
        requestClassifyData(3, getPackageName());
        adapter = new ClassifyAdapter(this, classifyList);

        // post queues RecyclerReadyTask to run on the UI thread after the current message, once
        // the view is attached, rather than running it inside onCreate.
        recyclerView.post(new RecyclerReadyTask(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticListItemDecoration(this, 12));
        recyclerView.setAdapter(adapter);
        adapter.setValueListener(new ClassifyValueListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported as not consumed (false), and the default back behaviour in
        // super.onKeyDown is not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestClassifyData(int type, String pkgName) {
        BaseRequest requestClass = new ClassifyRequest();
        HashMap<String, String> map = new HashMap<>();
        // The int goes into the map as a decimal string, so 3 becomes "3".
        map.put("type", "" + type);
        map.put("pkgName", pkgName);
        requestClass.setParams(map);

        requestClass.execute(new ClassifyDataCallback(this));
    }
}
