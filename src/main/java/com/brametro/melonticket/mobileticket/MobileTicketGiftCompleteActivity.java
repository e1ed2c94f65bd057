package com.brametro.melonticket.mobileticket;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brametro.melonticket.R;

import unnamed.GiftCompleteTask;
import unnamed.KakaoMessage;
import unnamed.NetworkState;

/**
 * Gift complete screen: the gift was sent; its KakaoTalk message and SMS text (from the send
 * screen) can be shared again, and close ends the gift flow.
 */
public final class MobileTicketGiftCompleteActivity extends AppCompatActivity {
    public String smsBody;
    public KakaoMessage shareMessage;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_ticket_gift_complete);
        shareMessage = (KakaoMessage) getIntent().getSerializableExtra("KEY_TYPE_KAKAO_TALK");
        smsBody = getIntent().getStringExtra("KEY_TYPE_SMS");
        findViewById(R.id.btn_close).setOnClickListener(view -> NetworkState.execute(new GiftCompleteTask(this, 0)));
        findViewById(R.id.btn_sms).setOnClickListener(view -> NetworkState.execute(new GiftCompleteTask(this, 1)));
        findViewById(R.id.btn_kakaoTalk).setOnClickListener(view -> NetworkState.execute(new GiftCompleteTask(this, 2)));
    }
}
