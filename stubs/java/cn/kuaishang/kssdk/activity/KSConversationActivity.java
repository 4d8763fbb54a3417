// Stand-in for KuaiShang's chat screen (cn.kuaishang.kssdk.activity): the conversation with the service
// desk. No agent can be reached from here, so nothing answers: what the visitor sends is kept on this
// device (in order, for as long as the app runs) and shown again when the screen opens.
package cn.kuaishang.kssdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.kuaishang.kssdk.KSConfig;
import cn.kuaishang.model.KsEcv;

import java.util.ArrayList;
import java.util.List;

public class KSConversationActivity extends Activity {
  public static final String TITLE = "在线客服";

  private static final List<String> LEFT_MESSAGES = new ArrayList<>();
  private static final List<KSConversationActivity> OPEN = new ArrayList<>();

  private LinearLayout list;
  private EditText input;

  /** The messages the visitor has left, oldest first. */
  public static synchronized List<String> leftMessages() {
    return new ArrayList<>(LEFT_MESSAGES);
  }

  public static void finishAll() {
    for (KSConversationActivity a : new ArrayList<>(OPEN)) a.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    OPEN.add(this);
    int pad = (int) (12 * getResources().getDisplayMetrics().density);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);

    TextView title = new TextView(this);
    title.setText(TITLE);
    title.setTextSize(18);
    title.setTextColor(Color.WHITE);
    title.setBackgroundColor(Color.parseColor("#1E88E5"));
    title.setGravity(Gravity.CENTER);
    title.setPadding(pad, pad, pad, pad);
    root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    KsEcv v = KSConfig.getVisitor();
    if (v != null) {
      TextView who = new TextView(this);
      who.setText("访客：" + v.getName() + (TextUtils.isEmpty(v.getPhone()) ? "" : "（" + v.getPhone() + "）"));
      who.setTextColor(Color.DKGRAY);
      who.setPadding(pad, pad / 2, pad, 0);
      root.addView(who);
    }

    ScrollView scroll = new ScrollView(this);
    list = new LinearLayout(this);
    list.setOrientation(LinearLayout.VERTICAL);
    list.setPadding(pad, pad, pad, pad);
    scroll.addView(list);
    root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    for (String m : leftMessages()) addLine(m, Color.BLACK, Gravity.END);

    LinearLayout bar = new LinearLayout(this);
    bar.setOrientation(LinearLayout.HORIZONTAL);
    bar.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
    input = new EditText(this);
    input.setId(idNamed("ks_chat_input"));
    input.setHint("请输入您的问题");
    bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    Button send = new Button(this);
    send.setText("发送");
    send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        send();
      }
    });
    bar.addView(send);
    root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    setContentView(root);
  }

  private void send() {
    String text = input.getText().toString().trim();
    if (text.isEmpty()) return;
    synchronized (KSConversationActivity.class) {
      LEFT_MESSAGES.add(text);
    }
    addLine(text, Color.BLACK, Gravity.END);
    input.setText("");
  }

  private void addLine(String text, int color, int gravity) {
    TextView line = new TextView(this);
    line.setText(text);
    line.setTextColor(color);
    line.setGravity(gravity);
    list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  /** The id the app's resources give this name (the SDK's own resources merge into the app's), else a new one. */
  private int idNamed(String name) {
    int id = getResources().getIdentifier(name, "id", getPackageName());
    return id != 0 ? id : View.generateViewId();
  }

  @Override
  protected void onDestroy() {
    OPEN.remove(this);
    super.onDestroy();
  }
}
