/*
 * Runs the screen for sending mobile tickets as a gift. onCreate inflates and binds the layout
 * into GiftSendBinding, reads the chosen tickets from the intent, shows their count, grade and
 * seat, and wires the buttons, the message field and the view model observers. The four thumbnail
 * buttons go through onClick to selectThumbnail, which repaints the card preview from the
 * thumbnails list and may put that template's message into the input, recording the choice in
 * selectedIndex and lastMessage. giftList is set at start-up and again for each TicketGiftEvent,
 * both times through updateGiftInfo. componentManager lazily builds the delegate that
 * onCreateBase, generatedComponent and onDestroy share.
 */
package com.brametro.melonticket.mobileticket;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.MobileTicketGiftData;
import com.brametro.melonticket.mobileticket.data.res.ThumbnailInfo;
import com.brametro.melonticket.mobileticket.data.res.Tickets;
import com.brametro.melonticket.mobileticket.viewmodel.MobileTicketViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityComponentBuilder;
import unnamed.ActivityEntryPoint;
import unnamed.ActivityInjector;
import unnamed.ApplicationComponent;
import unnamed.BaseActivity;
import unnamed.Failures;
import unnamed.GeneratedComponentOwner;
import unnamed.ListenerBase;
import unnamed.FactorySupplier;
import unnamed.GiftMessageWatcher;
import unnamed.GiftSendBinding;
import unnamed.GiftSendClickListener;
import unnamed.ImageLoadCallback;
import unnamed.KakaoMessage;
import unnamed.InsetsListener;
import unnamed.MobileTicketGiftSendCallback;
import unnamed.MobileTicketDetailComponent;
import unnamed.ObserveJob;
import unnamed.ResultObserver;
import unnamed.ViewModelExtrasHolder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Coroutines;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.ScrollChangeListener;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TicketAdapter2;
import unnamed.TicketGiftEvent;
import unnamed.TiaraEvent;
import unnamed.ValueHolder;
import unnamed.GlideImages;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelKeySet;
import unnamed.FocusChangeListener;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import unnamed.MobileTicketGiftSendDelegate;

/**
 * View.OnClickListener is used only for the four thumbnail buttons, which get this activity as
 * their listener; the other clickable controls get GiftSendClickListener instances.
 */
public final class MobileTicketGiftSendActivity extends BaseActivity implements View.OnClickListener, GeneratedComponentOwner {
   /**
    * Starts with the same string as kakaoSendType; smsSendType holds the other send type value
    * kept in these fields.
    */
   public String sendType;
   /**
    * Index into thumbnails of the template last passed to selectThumbnail; the buttons pass 0 to
    * 3.
    */
   public int selectedIndex;
   /**
    * Tickets being gifted, as MobileTicketGiftData entries whose checked flag decides what
    * updateGiftInfo counts. onCreate replaces it with the intent extra when that is present, and
    * each updateGiftInfo call replaces it again.
    */
   public ArrayList giftList;
   /**
    * Four fixed labels built once in the constructor, wrapped in an ArrayList so the list itself
    * can be changed.
    */
   public final ArrayList messageTypes;
   /**
    * Template message last written by selectThumbnail, kept with its line breaks. selectThumbnail
    * compares it with every template's message to decide whether it may overwrite the input; it
    * starts as an empty string.
    */
   public String lastMessage;
   /**
    * Assigned in onCreate only after every required view is found, so methods that use it rely on
    * onCreate having finished binding.
    */
   public GiftSendBinding binding;
   public KakaoMessage kakaoTemplate;
   public String smsMessage;
   /**
    * Card templates read by selectThumbnail. List.get throws for an index past the end, so
    * selectThumbnail expects at least index + 1 entries; it starts as an empty list.
    */
   public List thumbnails;
   /**
    * Volatile so that a delegate written inside the lock in componentManager is seen by the
    * unlocked first check on other threads.
    */
   public volatile MobileTicketGiftSendDelegate delegate;
   public String pendingGrade;
   public String pendingSeat;
   public boolean initialized = false;
   /**
    * Used only to guard creation of the delegate in componentManager.
    */
   public final Object lock = new Object();
   /**
    * Intent extra key under which onCreate looks for the parcelable list of gift targets.
    */
   public final String giftTargetKey;
   public final String kakaoSendType;
   public final String smsSendType;
   /**
    * Holds the view model obtained through FactorySupplier; getViewModel reads it on every call.
    */
   public final ValueHolder viewModelHolder;

   public MobileTicketGiftSendActivity() {
      // The listener runs when ComponentActivity dispatches context availability, which happens
      // inside super.onCreate, reached here through onCreateBase.
      addOnContextAvailableListener(new ActivityInjector(this, 2));
      this.giftTargetKey = "KEY_GIFT_TARGET";
      this.kakaoSendType = "SEND_TYPE_KAKAOTALK";
      this.smsSendType = "SEND_TYPE_SMS";
      this.sendType = "SEND_TYPE_KAKAOTALK";
      this.giftList = new ArrayList<>();
      this.lastMessage = "";
      // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow adding
      // or removing entries.
      this.messageTypes = new ArrayList<>(Arrays.asList(new String[]{"감사", "축하", "응원", "사랑"}));
      this.pendingGrade = "";
      this.pendingSeat = "";
      this.thumbnails = new ArrayList<>();
      this.viewModelHolder = new ValueHolder(new FactorySupplier(this, 7));
   }

   /**
    * Casts whatever the holder supplies to MobileTicketViewModel; onCreate uses it to reach the
    * card info, product meta and gift send LiveData.
    */
   public final MobileTicketViewModel getViewModel() {
      return (MobileTicketViewModel) this.viewModelHolder.getValue();
   }

   /**
    * super.onCreate runs first, then the component manager is created. Both happen before the
    * layout is inflated in onCreate.
    */
   public final void onCreateBase(Bundle bundle) {
      super.onCreate(bundle);
      this.componentManager().create();
   }

   /**
    * Selects the first template and shows card 1 as the chosen one: its marker gets the selected
    * border and zero elevation, while cards 2 to 4 get transparent markers and 2 dp elevation.
    * onClick calls this for button 1, and the other buttons repeat the same pattern for their own
    * card.
    */
   public final void resetCardStyles() {
      // 2 dp in pixels, given to every card that is not selected; the selected card drops to 0 so
      // it sits flat. At density 3.0 this is 6.0 pixels.
      float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, this.getResources().getDisplayMetrics());
      // The preview and message are updated before the thumbnail markers and elevations are
      // restyled.
      this.selectThumbnail(0);
      this.binding.ivThumbnailSelected1.setBackgroundResource(R.drawable.bg_border_card_selected);
      this.binding.ivThumbnailSelected2.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
      this.binding.ivThumbnailSelected3.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
      this.binding.ivThumbnailSelected4.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
      this.binding.cvThumbnail1.setCardElevation(0.0F);
      this.binding.cvThumbnail2.setCardElevation(elevation);
      this.binding.cvThumbnail3.setCardElevation(elevation);
      this.binding.cvThumbnail4.setCardElevation(elevation);
   }

   /**
    * Repaints the preview for the template at index: bgCardView gets its gift background colour,
    * ivCard's top half and cardBottom get its card background colour, and its image is loaded into
    * ivCard. It then may replace the message input, depending on lastMessage and the current text.
    */
   public final void selectThumbnail(int index) {
      this.selectedIndex = index;
      // 10 dp is converted to pixels and truncated to an int before widening back to float. For
      // example, density 2.75 gives 27.5, which becomes 27.0.
      float radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, GlobalApplication.instance.getResources().getDisplayMetrics());
      // setCornerRadii takes x and y pairs for the top-left, top-right, bottom-right and
      // bottom-left corners, so this array rounds only the two top corners of ivCard.
      float[] topRadii = new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F};
      // Same order as above with only the last four values set, which rounds only the two bottom
      // corners of cardBottom.
      float[] bottomRadii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, radius, radius, radius, radius};
      View bgCardView = this.binding.bgCardView;
      List thumbnailList = this.thumbnails;
      ThumbnailInfo thumbnail;
      String giftBgColor;
      // Each lookup reads thumbnails again and yields null when the list or its entry at index is
      // null.
      if (thumbnailList != null && (thumbnail = (ThumbnailInfo) thumbnailList.get(index)) != null) {
         giftBgColor = thumbnail.getGiftBgColor();
      } else {
         giftBgColor = null;
      }

      // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
      // IllegalArgumentException for text it cannot read.
      bgCardView.setBackgroundColor(Color.parseColor(giftBgColor));
      GradientDrawable topDrawable = new GradientDrawable();
      thumbnailList = this.thumbnails;
      String cardBgColor;
      if (thumbnailList != null && (thumbnail = (ThumbnailInfo) thumbnailList.get(index)) != null) {
         cardBgColor = thumbnail.getCardBgColor();
      } else {
         cardBgColor = null;
      }

      topDrawable.setColor(Color.parseColor(cardBgColor));
      topDrawable.setCornerRadii(topRadii);
      this.binding.ivCard.setBackground(topDrawable);
      GradientDrawable bottomDrawable = new GradientDrawable();
      thumbnailList = this.thumbnails;
      if (thumbnailList != null && (thumbnail = (ThumbnailInfo) thumbnailList.get(index)) != null) {
         cardBgColor = thumbnail.getCardBgColor();
      } else {
         cardBgColor = null;
      }

      // The bottom drawable uses the same card background colour as the top one, so both halves of
      // the card share one colour and differ only in which corners are rounded.
      bottomDrawable.setColor(Color.parseColor(cardBgColor));
      bottomDrawable.setCornerRadii(bottomRadii);
      this.binding.cardBottom.setBackground(bottomDrawable);
      thumbnailList = this.thumbnails;
      String imageUrl;
      if (thumbnailList != null && (thumbnail = (ThumbnailInfo) thumbnailList.get(index)) != null) {
         imageUrl = thumbnail.getImageUrl();
      } else {
         imageUrl = null;
      }

      GlideImages.loadImage(imageUrl, this.binding.ivCard, new ImageLoadCallback(this));
      thumbnailList = this.thumbnails;
      // A null list is treated as empty, so the loop goes straight to the input check.
      Iterator iterator = (thumbnailList == null ? new ArrayList<>() : thumbnailList).iterator();
      ThumbnailInfo template;
      String currentMessage;
      // Keep a message typed by the user; replace it only when empty or still a template message
      do {
         // When no template message matched lastMessage, an empty input still falls through to the
         // replacement while any typed text returns early. With lastMessage at its starting value
         // of an empty string and the input empty, the first selection writes the template
         // message.
         if (!iterator.hasNext()) {
            CharSequence text = this.binding.inputMessage.getText();
            if (text != null && text.length() != 0) {
               return;
            }
            break;
         }
         template = (ThumbnailInfo) iterator.next();
         currentMessage = this.lastMessage;
      } while (currentMessage == null || !currentMessage.equals(template.getMessage()));

      thumbnailList = this.thumbnails;
      String message;
      if (thumbnailList != null && (thumbnail = (ThumbnailInfo) thumbnailList.get(index)) != null) {
         message = thumbnail.getMessage();
      } else {
         message = null;
      }

      // lastMessage keeps the unmodified text, while the input shows it with every line break
      // removed. For example, "Thanks\nfor coming" is shown as "Thanksfor coming". Later
      // comparisons therefore use the original template text.
      this.lastMessage = message;
      this.binding.inputMessage.setText(message != null ? StringsKt.replace(message, "\n", "", false) : null);
      this.binding.inputMessage.clearFocus();
   }

   /**
    * Shows the checked gifts. tvCount gets the number of checked entries, and tvGradeInfo and
    * tvSeatInfo come from the first checked entry's ticket. For example, three entries with only
    * the second and third checked give count 2, the grade and seat of the second entry, and a seat
    * line wrapped in mobileticket_gift_etc.
    */
   public final void updateGiftInfo(ArrayList gifts) {
      this.giftList = gifts;
      String gradeName = "";
      int checkedCount = 0;
      String seatInfo;
      // For an empty list tvCount is left as it was, and the grade and seat views are set to empty
      // text.
      if (gifts.size() != 0) {
         int size = gifts.size();
         seatInfo = "";
         int count = 0;
         for (int index = 0; index < size; ++index) {
            if (((MobileTicketGiftData) gifts.get(index)).isChecked()) {
               // Only the first checked entry fills grade and seat. If that entry has no ticket
               // info, gradeName becomes null, the check no longer matches, and later entries
               // cannot fill it. A grade of "" lets the next checked entry replace both values.
               if (Intrinsics.areEqual(gradeName, "")) {
                  Tickets ticketInfo = ((MobileTicketGiftData) gifts.get(index)).getTicketInfo();
                  if (ticketInfo != null) {
                     gradeName = ticketInfo.getGradeName();
                  } else {
                     gradeName = null;
                  }

                  ticketInfo = ((MobileTicketGiftData) gifts.get(index)).getTicketInfo();
                  if (ticketInfo != null) {
                     seatInfo = ticketInfo.getSeatInfo();
                  } else {
                     seatInfo = null;
                  }
               }

               ++count;
            }
         }

         // The count is passed as the format argument of mobileticket_gift_ticket_count.
         this.binding.tvCount.setText(this.getString(R.string.mobileticket_gift_ticket_count, Integer.valueOf(count)));
         checkedCount = count;
      } else {
         seatInfo = "";
      }

      this.binding.tvGradeInfo.setText(gradeName);
      // With two or more checked tickets, the first seat is passed into mobileticket_gift_etc;
      // with one or none, the plain seat text is shown.
      this.binding.tvSeatInfo.setText(checkedCount > 1 ? this.getString(R.string.mobileticket_gift_etc, seatInfo) : seatInfo);
   }

   /**
    * Returns the component held by the delegate, creating the delegate on first use through
    * componentManager.
    */
   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Handles the four thumbnail buttons. Each one logs a select event with its own click copy,
    * applies the template at its button number minus one, and moves the selected border and zero
    * elevation to its own card. Any other id, or a null view, changes nothing.
    */
   @Override
   public void onClick(View view) {
      float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, this.getResources().getDisplayMetrics());
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      // viewId is boxed and stays null for a null view, so every branch's null check fails and the
      // method returns without effect.
      if (viewId != null && viewId.intValue() == R.id.btn_thumbnail_1) {
         TiaraEvent tiaraEvent = this.createTiaraLog();
         tiaraEvent.actionName = this.getString(R.string.tiara_action_name_select);
         tiaraEvent.clickLayer1 = this.getString(R.string.tiara_click_layer1_gift_card_template);
         tiaraEvent.clickCopy = this.getString(R.string.tiara_click_copy_thanks);
         tiaraEvent.build().track();
         this.resetCardStyles();
      } else if (viewId != null && viewId.intValue() == R.id.btn_thumbnail_2) {
         TiaraEvent tiaraEvent = this.createTiaraLog();
         tiaraEvent.actionName = this.getString(R.string.tiara_action_name_select);
         tiaraEvent.clickLayer1 = this.getString(R.string.tiara_click_layer1_gift_card_template);
         tiaraEvent.clickCopy = this.getString(R.string.tiara_click_copy_celebration);
         tiaraEvent.build().track();
         this.selectThumbnail(1);
         this.binding.ivThumbnailSelected1.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
         this.binding.ivThumbnailSelected2.setBackgroundResource(R.drawable.bg_border_card_selected);
         this.binding.ivThumbnailSelected3.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
         this.binding.ivThumbnailSelected4.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
         this.binding.cvThumbnail1.setCardElevation(elevation);
         this.binding.cvThumbnail2.setCardElevation(0.0F);
         this.binding.cvThumbnail3.setCardElevation(elevation);
         this.binding.cvThumbnail4.setCardElevation(elevation);
      } else if (viewId != null && viewId.intValue() == R.id.btn_thumbnail_3) {
         TiaraEvent tiaraEvent = this.createTiaraLog();
         tiaraEvent.actionName = this.getString(R.string.tiara_action_name_select);
         tiaraEvent.clickLayer1 = this.getString(R.string.tiara_click_layer1_gift_card_template);
         tiaraEvent.clickCopy = this.getString(R.string.tiara_click_copy_cheering);
         tiaraEvent.build().track();
         this.selectThumbnail(2);
         this.binding.ivThumbnailSelected1.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
         this.binding.ivThumbnailSelected2.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
         this.binding.ivThumbnailSelected3.setBackgroundResource(R.drawable.bg_border_card_selected);
         this.binding.ivThumbnailSelected4.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
         this.binding.cvThumbnail1.setCardElevation(elevation);
         this.binding.cvThumbnail2.setCardElevation(elevation);
         this.binding.cvThumbnail3.setCardElevation(0.0F);
         this.binding.cvThumbnail4.setCardElevation(elevation);
      } else if (viewId != null && viewId.intValue() == R.id.btn_thumbnail_4) {
         TiaraEvent tiaraEvent = this.createTiaraLog();
         tiaraEvent.actionName = this.getString(R.string.tiara_action_name_select);
         tiaraEvent.clickLayer1 = this.getString(R.string.tiara_click_layer1_gift_card_template);
         tiaraEvent.clickCopy = this.getString(R.string.tiara_click_copy_love);
         tiaraEvent.build().track();
         this.selectThumbnail(3);
         this.binding.ivThumbnailSelected1.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
         this.binding.ivThumbnailSelected2.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
         this.binding.ivThumbnailSelected3.setBackgroundColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.transparent));
         this.binding.ivThumbnailSelected4.setBackgroundResource(R.drawable.bg_border_card_selected);
         this.binding.cvThumbnail1.setCardElevation(elevation);
         this.binding.cvThumbnail2.setCardElevation(elevation);
         this.binding.cvThumbnail3.setCardElevation(elevation);
         this.binding.cvThumbnail4.setCardElevation(0.0F);
      }
   }

   /**
    * Order matters here: onCreateBase runs super.onCreate and creates the component before the
    * layout work. Views are bound before anything touches the binding, and the gift list is shown
    * before listeners and observers are attached.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      this.onCreateBase(bundle);
      // The bus handler below receives the modified selection while the screen exists.
      EventBus.getDefault().register(this);
      // With a null parent, the root's layout parameters are not resolved against a parent here;
      // setContentView attaches the root below.
      View view = this.getLayoutInflater().inflate(R.layout.activity_mobile_ticket_gift_send, null, false);
      int missingId;
      // Bind the layout's views; the first missing one is reported by its resource name
      bind:
      {
         // missingId is set before each lookup, so a break out of the labelled block leaves it
         // naming the view that was not found.
         missingId = R.id.bg_cardView;
         ConstraintLayout bgCardView = ViewFinder.findChildViewById(view, R.id.bg_cardView);
         if (bgCardView == null) {
            break bind;
         }
         // The inflated root is itself the ConstraintLayout. Some ids, such as bottomView and
         // iv_deco, are only checked for presence and not kept.
         ConstraintLayout root = (ConstraintLayout) view;
         missingId = R.id.bottomView;
         if (ViewFinder.findChildViewById(view, R.id.bottomView) == null) {
            break bind;
         }
         missingId = R.id.btn_actionBar_back;
         ImageView btnActionBarBack = ViewFinder.findChildViewById(view, R.id.btn_actionBar_back);
         if (btnActionBarBack == null) {
            break bind;
         }
         missingId = R.id.btn_inputMessage;
         ConstraintLayout btnInputMessage = ViewFinder.findChildViewById(view, R.id.btn_inputMessage);
         if (btnInputMessage == null) {
            break bind;
         }
         missingId = R.id.btn_kakaoTalk;
         LinearLayout btnKakaoTalk = ViewFinder.findChildViewById(view, R.id.btn_kakaoTalk);
         if (btnKakaoTalk == null) {
            break bind;
         }
         missingId = R.id.btn_modify;
         Button btnModify = ViewFinder.findChildViewById(view, R.id.btn_modify);
         if (btnModify == null) {
            break bind;
         }
         missingId = R.id.btn_send;
         Button btnSend = ViewFinder.findChildViewById(view, R.id.btn_send);
         if (btnSend == null) {
            break bind;
         }
         missingId = R.id.btn_sms;
         LinearLayout btnSms = ViewFinder.findChildViewById(view, R.id.btn_sms);
         if (btnSms == null) {
            break bind;
         }
         missingId = R.id.btn_thumbnail_1;
         RelativeLayout btnThumbnail1 = ViewFinder.findChildViewById(view, R.id.btn_thumbnail_1);
         if (btnThumbnail1 == null) {
            break bind;
         }
         missingId = R.id.btn_thumbnail_2;
         RelativeLayout btnThumbnail2 = ViewFinder.findChildViewById(view, R.id.btn_thumbnail_2);
         if (btnThumbnail2 == null) {
            break bind;
         }
         missingId = R.id.btn_thumbnail_3;
         RelativeLayout btnThumbnail3 = ViewFinder.findChildViewById(view, R.id.btn_thumbnail_3);
         if (btnThumbnail3 == null) {
            break bind;
         }
         missingId = R.id.btn_thumbnail_4;
         RelativeLayout btnThumbnail4 = ViewFinder.findChildViewById(view, R.id.btn_thumbnail_4);
         if (btnThumbnail4 == null) {
            break bind;
         }
         missingId = R.id.cardBottom;
         View cardBottom = ViewFinder.findChildViewById(view, R.id.cardBottom);
         if (cardBottom == null) {
            break bind;
         }
         missingId = R.id.cardBottomDim;
         View cardBottomDim = ViewFinder.findChildViewById(view, R.id.cardBottomDim);
         if (cardBottomDim == null) {
            break bind;
         }
         missingId = R.id.cv_thumbnail_1;
         CardView cvThumbnail1 = ViewFinder.findChildViewById(view, R.id.cv_thumbnail_1);
         if (cvThumbnail1 == null) {
            break bind;
         }
         missingId = R.id.cv_thumbnail_2;
         CardView cvThumbnail2 = ViewFinder.findChildViewById(view, R.id.cv_thumbnail_2);
         if (cvThumbnail2 == null) {
            break bind;
         }
         missingId = R.id.cv_thumbnail_3;
         CardView cvThumbnail3 = ViewFinder.findChildViewById(view, R.id.cv_thumbnail_3);
         if (cvThumbnail3 == null) {
            break bind;
         }
         missingId = R.id.cv_thumbnail_4;
         CardView cvThumbnail4 = ViewFinder.findChildViewById(view, R.id.cv_thumbnail_4);
         if (cvThumbnail4 == null) {
            break bind;
         }
         missingId = R.id.et_receiver;
         EditText etReceiver = ViewFinder.findChildViewById(view, R.id.et_receiver);
         if (etReceiver == null) {
            break bind;
         }
         missingId = R.id.input_message;
         EditText inputMessage = ViewFinder.findChildViewById(view, R.id.input_message);
         if (inputMessage == null) {
            break bind;
         }
         missingId = R.id.iv_card;
         ImageView ivCard = ViewFinder.findChildViewById(view, R.id.iv_card);
         if (ivCard == null) {
            break bind;
         }
         missingId = R.id.iv_card_logo;
         ImageView ivCardLogo = ViewFinder.findChildViewById(view, R.id.iv_card_logo);
         if (ivCardLogo == null) {
            break bind;
         }
         missingId = R.id.iv_deco;
         if (ViewFinder.findChildViewById(view, R.id.iv_deco) == null) {
            break bind;
         }
         missingId = R.id.iv_kakaotalk;
         ImageView ivKakaotalk = ViewFinder.findChildViewById(view, R.id.iv_kakaotalk);
         if (ivKakaotalk == null) {
            break bind;
         }
         missingId = R.id.iv_sms;
         ImageView ivSms = ViewFinder.findChildViewById(view, R.id.iv_sms);
         if (ivSms == null) {
            break bind;
         }
         missingId = R.id.iv_thumbnail_1;
         ImageView ivThumbnail1 = ViewFinder.findChildViewById(view, R.id.iv_thumbnail_1);
         if (ivThumbnail1 == null) {
            break bind;
         }
         missingId = R.id.iv_thumbnail_2;
         ImageView ivThumbnail2 = ViewFinder.findChildViewById(view, R.id.iv_thumbnail_2);
         if (ivThumbnail2 == null) {
            break bind;
         }
         missingId = R.id.iv_thumbnail_3;
         ImageView ivThumbnail3 = ViewFinder.findChildViewById(view, R.id.iv_thumbnail_3);
         if (ivThumbnail3 == null) {
            break bind;
         }
         missingId = R.id.iv_thumbnail_4;
         ImageView ivThumbnail4 = ViewFinder.findChildViewById(view, R.id.iv_thumbnail_4);
         if (ivThumbnail4 == null) {
            break bind;
         }
         missingId = R.id.iv_thumbnail_selected_1;
         ImageView ivThumbnailSelected1 = ViewFinder.findChildViewById(view, R.id.iv_thumbnail_selected_1);
         if (ivThumbnailSelected1 == null) {
            break bind;
         }
         missingId = R.id.iv_thumbnail_selected_2;
         ImageView ivThumbnailSelected2 = ViewFinder.findChildViewById(view, R.id.iv_thumbnail_selected_2);
         if (ivThumbnailSelected2 == null) {
            break bind;
         }
         missingId = R.id.iv_thumbnail_selected_3;
         ImageView ivThumbnailSelected3 = ViewFinder.findChildViewById(view, R.id.iv_thumbnail_selected_3);
         if (ivThumbnailSelected3 == null) {
            break bind;
         }
         missingId = R.id.iv_thumbnail_selected_4;
         ImageView ivThumbnailSelected4 = ViewFinder.findChildViewById(view, R.id.iv_thumbnail_selected_4);
         if (ivThumbnailSelected4 == null) {
            break bind;
         }
         missingId = R.id.iv_ticket;
         if (ViewFinder.findChildViewById(view, R.id.iv_ticket) == null) {
            break bind;
         }
         missingId = R.id.line_inputMessage;
         if (ViewFinder.findChildViewById(view, R.id.line_inputMessage) == null) {
            break bind;
         }
         missingId = R.id.list_gift_info;
         RecyclerView listGiftInfo = ViewFinder.findChildViewById(view, R.id.list_gift_info);
         if (listGiftInfo == null) {
            break bind;
         }
         missingId = R.id.list_thumbnail;
         if (ViewFinder.findChildViewById(view, R.id.list_thumbnail) == null) {
            break bind;
         }
         missingId = R.id.lv_inputInfo;
         if (ViewFinder.findChildViewById(view, R.id.lv_inputInfo) == null) {
            break bind;
         }
         missingId = R.id.lv_sendNm;
         if (ViewFinder.findChildViewById(view, R.id.lv_sendNm) == null) {
            break bind;
         }
         missingId = R.id.lv_ticketInfo;
         if (ViewFinder.findChildViewById(view, R.id.lv_ticketInfo) == null) {
            break bind;
         }
         missingId = R.id.navigation_bar;
         if (ViewFinder.findChildViewById(view, R.id.navigation_bar) == null) {
            break bind;
         }
         missingId = R.id.scrollView;
         NestedScrollView scrollView = ViewFinder.findChildViewById(view, R.id.scrollView);
         if (scrollView == null) {
            break bind;
         }
         missingId = R.id.tv_actionBar_title;
         TextView tvActionBarTitle = ViewFinder.findChildViewById(view, R.id.tv_actionBar_title);
         if (tvActionBarTitle == null) {
            break bind;
         }
         missingId = R.id.tv_count;
         TextView tvCount = ViewFinder.findChildViewById(view, R.id.tv_count);
         if (tvCount == null) {
            break bind;
         }
         missingId = R.id.tv_gradeInfo;
         TextView tvGradeInfo = ViewFinder.findChildViewById(view, R.id.tv_gradeInfo);
         if (tvGradeInfo == null) {
            break bind;
         }
         missingId = R.id.tv_inputByte;
         TextView tvInputByte = ViewFinder.findChildViewById(view, R.id.tv_inputByte);
         if (tvInputByte == null) {
            break bind;
         }
         missingId = R.id.tv_seatInfo;
         TextView tvSeatInfo = ViewFinder.findChildViewById(view, R.id.tv_seatInfo);
         if (tvSeatInfo == null) {
            break bind;
         }
         missingId = R.id.view_actionBar;
         RelativeLayout viewActionBar = ViewFinder.findChildViewById(view, R.id.view_actionBar);
         if (viewActionBar == null) {
            break bind;
         }

         // Reached only after every lookup in the block has found its view.
         this.binding = new GiftSendBinding(root, bgCardView, btnActionBarBack, btnInputMessage, btnKakaoTalk, btnModify,
               btnSend, btnSms, btnThumbnail1, btnThumbnail2, btnThumbnail3, btnThumbnail4, cardBottom,
               cardBottomDim, cvThumbnail1, cvThumbnail2, cvThumbnail3, cvThumbnail4, etReceiver, inputMessage, ivCard,
               ivCardLogo, ivKakaotalk, ivSms, ivThumbnail1, ivThumbnail2, ivThumbnail3, ivThumbnail4,
               ivThumbnailSelected1, ivThumbnailSelected2, ivThumbnailSelected3, ivThumbnailSelected4,
               listGiftInfo, scrollView, tvActionBarTitle, tvCount, tvGradeInfo, tvInputByte, tvSeatInfo,
               viewActionBar);
         this.setContentView(root);
         ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new InsetsListener(7));
         ArrayList targets;
         // On API 33 and above the typed overload with the element class is used; older versions
         // use the untyped overload.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            targets = this.getIntent().getParcelableArrayListExtra(this.giftTargetKey, MobileTicketGiftData.class);
         } else {
            targets = this.getIntent().getParcelableArrayListExtra(this.giftTargetKey);
         }

         // Without the extra, giftList stays the empty list from the constructor, and
         // updateGiftInfo then clears the grade and seat views.
         if (targets != null) {
            this.giftList = targets;
         }

         this.updateGiftInfo(this.giftList);
         this.binding.btnThumbnail1.setOnClickListener(this);
         this.binding.btnThumbnail2.setOnClickListener(this);
         this.binding.btnThumbnail3.setOnClickListener(this);
         this.binding.btnThumbnail4.setOnClickListener(this);
         this.binding.listGiftInfo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
         // The list of gift information rows is vertical and not reversed, and is fed from the
         // GIFT_NOTICE string array resource.
         this.binding.listGiftInfo.setAdapter(new TicketAdapter2(this, this.getResources().getStringArray(R.array.GIFT_NOTICE)));
         // The six GiftSendClickListener instances each get this activity and a different index,
         // from 0 to 5 across the back, send, two send type, message and modify controls.
         this.binding.btnActionBarBack.setOnClickListener(new GiftSendClickListener(this, 1));
         this.binding.btnSend.setOnClickListener(new GiftSendClickListener(this, 2));
         this.binding.btnKakaoTalk.setOnClickListener(new GiftSendClickListener(this, 3));
         this.binding.btnSms.setOnClickListener(new GiftSendClickListener(this, 4));
         this.binding.btnInputMessage.setOnClickListener(new GiftSendClickListener(this, 5));
         this.binding.inputMessage.addTextChangedListener(new GiftMessageWatcher(this));
         this.binding.inputMessage.setOnFocusChangeListener(new FocusChangeListener(this, 2));
         this.binding.scrollView.setOnScrollChangeListener(new ScrollChangeListener(this, 13));
         this.binding.btnModify.setOnClickListener(new GiftSendClickListener(this, 0));
         // LiveData observers bound to this activity receive updates only while it is at least
         // started and are removed when it is destroyed.
         this.getViewModel().getCardInfoLiveData().observe(this, new ResultObserver(new MobileTicketGiftSendCallback(this, 0), 1));
         this.getViewModel().getProdMetaLiveData().observe(this, new ResultObserver(new MobileTicketGiftSendCallback(this, 1), 1));
         this.getViewModel().getGiftSendLiveData().observe(this, new ResultObserver(new MobileTicketGiftSendCallback(this, 2), 1));
         // The job runs in the activity's lifecycle scope, which is cancelled when the activity is
         // destroyed.
         Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ObserveJob(this, null, 2), 3);
         return;
      }

      // Reached only through a break. getResourceName returns the full package:type/name form of
      // the id that was not found.
      Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * After super.onDestroy, the activity leaves the EventBus so onDisplayTicketGiftModify no
    * longer receives events.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
      // This runs after super.onDestroy. The state is cleared only when the component manager
      // holds the extras.
      ViewModelExtrasHolder extrasHolder = this.componentManager().extrasHolder;
      if (extrasHolder != null) {
         extrasHolder.state = null;
      }
   }

   /**
    * No threadMode is given, so EventBus uses its default and calls this on the thread that posted
    * the event. The event's list replaces giftList and is shown again.
    */
   @Subscribe
   public void onDisplayTicketGiftModify(TicketGiftEvent event) {
      this.updateGiftInfo(event.giftList);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Each resume stores this activity in the static GlobalApplication.currentActivity, so it refers
      // to the most recently resumed instance.
      GlobalApplication.currentActivity = this;
   }

   /**
    * Builds the default factory used when view models are requested from this activity. The base
    * factory from the superclass is wrapped together with the view model keys and builder of the
    * activity component.
    */
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
      // The entry point is looked up through ListenerBase for this activity and read as an
      // ApplicationComponent to reach its component builder.
      ActivityComponentBuilder componentBuilder = ((ApplicationComponent) (ActivityEntryPoint) ListenerBase.entryPoint(ActivityEntryPoint.class, this)).getComponentBuilder();
      // requireNonNull throws NullPointerException if the base factory is null. The returned factory
      // wraps it together with the component's view model keys and builder.
      return new MobileTicketDetailComponent((ViewModelKeySet) componentBuilder.viewModelKeys, Objects.requireNonNull(baseFactory), (ViewModelComponentBuilder) componentBuilder.viewModelComponentBuilder);
   }

   @Override
   public final boolean isDelegateAllowed() {
      return false;
   }

   /**
    * Double-checked locking. The volatile read skips the lock once the delegate is set, and the
    * second check under the lock stops concurrent first calls from creating two delegates.
    */
   public final MobileTicketGiftSendDelegate componentManager() {
      if (this.delegate == null) {
         synchronized (this.lock) {
            if (this.delegate == null) {
               this.delegate = new MobileTicketGiftSendDelegate(this);
            }
         }
      }
      return this.delegate;
   }

   /**
    * Starts a tracking event already filled with the mobile ticket section and gift page strings.
    * onClick then sets the action name, click layer and click copy before building and tracking
    * it.
    */
   public final TiaraEvent createTiaraLog() {
      TiaraEvent tiaraEvent = new TiaraEvent(0);
      tiaraEvent.section = this.getString(R.string.tiara_common_section_mobile_ticket);
      tiaraEvent.page = this.getString(R.string.tiara_common_page_gift);
      return tiaraEvent;
   }
}
