/*
 * Stand-in for com.melvoto.ipickerlibrary.IPickerActivity of the maker's image picker library
 * (never published): a plain list, built in code, of the .jpg/.jpeg/.png files in external storage
 * (its top folder, and DCIM and Pictures with their subfolders). A tap posts
 * new IPickerEvent(["file:" + path]) on EventBus.getDefault() and finishes; BACK finishes without
 * posting.
 */
package com.melvoto.ipickerlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvoto.ipickerlibrary.events.IPickerEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IPickerActivity extends Activity {

    private static final int MAX_DEPTH = 4;

    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File root = Environment.getExternalStorageDirectory();
        collect(root, 0, 0);
        collect(new File(root, Environment.DIRECTORY_DCIM), 0, MAX_DEPTH);
        collect(new File(root, Environment.DIRECTORY_PICTURES), 0, MAX_DEPTH);

        List<String> labels = new ArrayList<>();
        for (File image : images) {
            labels.add(image.getName() + "\n" + image.getParent());
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(this);
        header.setPadding(24, 24, 24, 24);
        header.setText(images.isEmpty() ? "没有图片" : "选择图片");
        layout.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> selected = new ArrayList<>();
                selected.add("file:" + images.get(position).getAbsolutePath());
                EventBus.getDefault().post(new IPickerEvent(selected));
                finish();
            }
        });
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    /** Adds the images in dir, going maxDepth folders down. */
    private void collect(File dir, int depth, int maxDepth) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isHidden()) continue;
            if (file.isDirectory()) {
                if (depth < maxDepth) collect(file, depth + 1, maxDepth);
            } else {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    images.add(file);
                }
            }
        }
    }
}
