package gamelib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the game framework's health-game announcement screen, where the game goes on.
 */
public class HealthGameAnnouncementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("健康游戏忠告\n抵制不良游戏，拒绝盗版游戏。\n注意自我保护，谨防受骗上当。\n"
                + "适度游戏益脑，沉迷游戏伤身。\n合理安排时间，享受健康生活。");
        setContentView(text);
    }
}
