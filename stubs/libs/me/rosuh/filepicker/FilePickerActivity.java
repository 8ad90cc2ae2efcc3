/*
 * Stand-in for me.rosuh.filepicker.FilePickerActivity of AndroidFilePicker (not served by any
 * registry): a plain list of the folders and files under external storage, built in code. A tap
 * on a folder opens it ("..", or BACK, goes up), a tap on a file ticks or unticks it; "确定" stores
 * the ticked paths in FilePickerManager and finishes with RESULT_OK. BACK at the top cancels.
 */
package me.rosuh.filepicker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.rosuh.filepicker.config.FilePickerManager;

/**
 * Browses external storage one folder at a time and keeps the ticked file paths in selected as the
 * user moves between folders. show() fills entries and labels together, so list position n always
 * matches entries.get(n), and a null entry stands for the ".." row. Folders can only be opened,
 * never ticked. Hidden entries are not listed, and nothing limits how many files are ticked or
 * what kind they are.
 */
public class FilePickerActivity extends Activity {

    private File root;
    private File current;
    private final List<File> entries = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final Set<String> selected = new LinkedHashSet<>();
    private TextView pathView;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = Environment.getExternalStorageDirectory();
        current = root;

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        pathView = new TextView(this);
        pathView.setPadding(24, 24, 24, 24);
        bar.addView(pathView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilePickerManager.INSTANCE.saveData(new ArrayList<>(selected));
                setResult(RESULT_OK);
                finish();
            }
        });
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = entries.get(position);
                if (file == null) {
                    current = current.getParentFile();
                    show();
                } else if (file.isDirectory()) {
                    current = file;
                    show();
                } else {
                    String path = file.getAbsolutePath();
                    if (!selected.remove(path)) selected.add(path);
                    show();
                }
            }
        });
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        show();
    }

    private void show() {
        entries.clear();
        labels.clear();
        pathView.setText(current.getAbsolutePath() + "  (" + selected.size() + ")");
        if (!current.equals(root)) {
            entries.add(null);
            labels.add("..");
        }
        File[] files = current.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : files) {
                if (file.isHidden()) continue;
                entries.add(file);
                if (file.isDirectory()) {
                    labels.add(file.getName() + "/");
                } else {
                    labels.add((selected.contains(file.getAbsolutePath()) ? "✓ " : "    ") + file.getName());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !current.equals(root)) {
            current = current.getParentFile();
            show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
