/*
 * Binds ticket records from tickets to RecyclerView rows in one of two layouts. getItemViewType
 * picks a layout per row from the ticket's status and from whether its reserving or owning key
 * equals what NetworkState.getKey returns. onCreateViewHolder inflates that layout, looks up every
 * required child view and wraps them in a binding and holder. onBindViewHolder fills in seat,
 * grade and price text. For the ticket layout it also sets which state buttons show, using the
 * status, the holder's giftMode and the check-in and transfer time windows. For the gift layout it
 * shows the transfer memo and date and styles the resend and cancel buttons from the owner key.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Ref;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.res.ChkInInfo;
import com.brametro.melonticket.mobileticket.data.res.DcInfo;
import com.brametro.melonticket.mobileticket.data.res.Tickets;
import com.brametro.melonticket.mobileticket.data.res.ValidPeriod;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public final class TicketAdapter extends RecyclerView.Adapter<ViewHolder>
{
	/**
	 * Passed to each TicketViewHolder when it is created; binding reads the holder's giftMode, not
	 * this field.
	 */
	public boolean giftMode;
	public final MobileTicketDetailFragment listener;
	/**
	 * The only two values getItemViewType returns, matched again in onCreateViewHolder to choose
	 * the layout.
	 */
	public final int viewTypeTicket;
	public final int viewTypeGift;
	/**
	 * Indexed by adapter position; its size is the item count, and this class only reads it.
	 */
	public final ArrayList<Tickets> tickets;
	
	/**
	 * Starts with an empty list and giftMode false.
	 */
	public TicketAdapter(MobileTicketDetailFragment listener)
	{
		this.listener = listener;
		this.viewTypeTicket = 1;
		this.viewTypeGift = 2;
		this.tickets = new ArrayList<>();
	}
	
	@Override
	public int getItemCount()
	{
		return tickets.size();
	}
	
	@Override
	public int getItemViewType(int position)
	{
		String rsrvMkey = tickets.get(position).getRsrvMkey();
		String ownerMkey = tickets.get(position).getOwnerMkey();
		// The same fixed string is passed to NetworkState.getKey here and in onBindViewHolder.
		// Objects.equals is used for the comparisons, so a null ticket key matches a null result.
		String myMKey = NetworkState.getKey(GlobalApplication.instance, "717978426d7149626c");
		// A null status makes this string switch throw NullPointerException. Example: a
		// TRANSFERRED ticket whose reserving key matches gets the gift layout, and one reserved
		// under another key gets the ticket layout. TRANSFERRING always gets the gift layout. A
		// status not listed, such as ISSUED, gets the ticket layout.
		switch (tickets.get(position).getStatus())
		{
			case "CHECKEDIN":
			case "CSCHECKEDIN":
				// checked-in tickets are shown as own tickets only to their owner
				if (Objects.equals(ownerMkey, myMKey))
				{
					return viewTypeTicket;
				}
				else
				{
					return viewTypeGift;
				}
			case "TRANSFERRED":
			case "TRANSISSUED":
			case "TRANSREISSUED":
				// the reserving user sees a transferred ticket as a sent gift
				if (Objects.equals(rsrvMkey, myMKey))
				{
					return viewTypeGift;
				}
				else
				{
					return viewTypeTicket;
				}
			case "TRANSFERRING":
				return viewTypeGift;
			default:
				return viewTypeTicket;
		}
	}
	
	@Override
	public void onBindViewHolder(ViewHolder vh, final int position)
	{
		// The branch follows the holder's class, which onCreateViewHolder chose from the view
		// type; a holder of any other class is left untouched.
		if (vh instanceof TicketViewHolder)
		{
			Tickets ticket = tickets.get(position);
			TicketViewHolder viewHolder = (TicketViewHolder) vh;
			// unreserved seats show the grade name in place of the seat
			if (ticket.getSeatInfo().equals("비지정"))
			{
				viewHolder.binding.tvGradeNm.setVisibility(View.GONE);
				viewHolder.binding.tvSeatInfo.setText(ticket.getGradeName());
			}
			else
			{
				viewHolder.binding.tvGradeNm.setVisibility(View.VISIBLE);
				viewHolder.binding.tvGradeNm.setText(ticket.getGradeName());
				viewHolder.binding.tvSeatInfo.setText(ticket.getSeatInfo());
			}
			// As in the gift branch, a missing dcInfo yields no name and an empty price.
			DcInfo dcInfo = ticket.getDcInfo();
			viewHolder.binding.tvDcInfoName.setText(dcInfo != null ? dcInfo.getName() : null);
			String price = dcInfo != null ? dcInfo.getPrice() : null;
			// Stays empty when the ticket has no price, or a price without digits.
			String priceText = "";
			if (price != null && Pattern.compile("\\d").matcher(price).find())
			{
				// keep the digits only, then group them by thousands
				String digits = Pattern.compile("[^\\d]").matcher(price).replaceAll("");
				// parseLong drops leading zeros, and the regex then inserts a comma before each
				// later group of three digits. For example, "1,500,000" becomes "1500000" and then
				// "1,500,000" before the suffix is added, and "0090" becomes "90". A digit run
				// beyond the long range makes parseLong throw NumberFormatException, which nothing
				// here catches.
				String amount = String.valueOf(Long.parseLong(digits));
				priceText = Pattern.compile("\\B(?=(\\d{3})+(?!\\d))").matcher(amount).replaceAll(",").concat("원");
			}
			viewHolder.binding.tvDcInfoPrice.setText(priceText);
			// Each button gets a new listener on every bind. It holds this holder, the ticket, the
			// position as of this bind, and a last argument from 0 to 4 that differs per button.
			viewHolder.binding.btnActivate.setOnClickListener(new TicketClickListener(viewHolder, ticket, position, 0));
			viewHolder.binding.btnSendGift.setOnClickListener(new TicketClickListener(viewHolder, ticket, position, 1));
			viewHolder.binding.btnRefuseGift.setOnClickListener(new TicketClickListener(viewHolder, ticket, position, 2));
			viewHolder.binding.btnUsed.setOnClickListener(new TicketClickListener(viewHolder, ticket, position, 3));
			viewHolder.binding.btnStandby.setOnClickListener(new TicketClickListener(viewHolder, ticket, position, 4));

			// Button visibility below depends only on status, the holder's giftMode and the
			// ticket's times. Statuses not listed leave visibility as the holder's previous bind
			// or its inflated layout set it.
			String rsrvMkey = ticket.getRsrvMkey();
			ticket.getOwnerMkey();
			String myMKey = NetworkState.getKey(GlobalApplication.instance, "717978426d7149626c");
			String status = ticket.getStatus();
			switch (status)
			{
				case "ISSUING":
				case "ISSUED":
				case "REISSUED":
				case "RETURNED":
				{
					// Send gift shows only when the holder is in gift mode and now is strictly
					// after the reservation time and strictly before the transferable period ends.
					// Refuse gift is hidden on every path for these statuses.
					if (viewHolder.giftMode)
					{
						String rsrvDate = ticket.getRsrvDate();
						// This call sits outside the try, so a null transferable period is not
						// caught the way parse failures are.
						String transferEndDate = ticket.getTransferablePeriod().getEndDate();
						DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
						LocalDateTime now = LocalDateTime.now();
						boolean transferable;
						// Both times use the pattern yyyy-MM-dd'T'HH:mm:ss. Text in another shape,
						// or null, throws inside the try and counts as not transferable.
						try
						{
							LocalDateTime reservedAt = LocalDateTime.parse(rsrvDate, formatter);
							transferable = now.isBefore(LocalDateTime.parse(transferEndDate, formatter)) && now.isAfter(reservedAt);
						}
						catch (Exception e)
						{
							e.printStackTrace();
							e.printStackTrace();
							transferable = false;
						}
						if (transferable)
						{
							viewHolder.binding.btnRefuseGift.setVisibility(View.GONE);
							viewHolder.binding.btnSendGift.setVisibility(View.VISIBLE);
						}
						else
						{
							viewHolder.binding.btnRefuseGift.setVisibility(View.GONE);
							viewHolder.binding.btnSendGift.setVisibility(View.GONE);
						}
					}
					else
					{
						viewHolder.binding.btnRefuseGift.setVisibility(View.GONE);
						viewHolder.binding.btnSendGift.setVisibility(View.GONE);
					}
					// Inside the check-in window (strictly after start, strictly before end),
					// activate shows and expired, used and standby hide, while send gift keeps the
					// state chosen above. The break then skips the expiry check. A null valid
					// period throws inside the try and counts as outside the window.
					if (ticket.getChkInInfo() != null)
					{
						ValidPeriod validPeriod = ticket.getChkInInfo().getValidPeriod();
						DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
						LocalDateTime now = LocalDateTime.now();
						boolean inValidPeriod;
						try
						{
							LocalDateTime start = LocalDateTime.parse(validPeriod.getStartDate(), formatter);
							inValidPeriod = now.isBefore(LocalDateTime.parse(validPeriod.getEndDate(), formatter)) && now.isAfter(start);
						}
						catch (Exception e)
						{
							e.printStackTrace();
							e.printStackTrace();
							inValidPeriod = false;
						}
						if (inValidPeriod)
						{
							viewHolder.binding.btnExpired.setVisibility(View.GONE);
							viewHolder.binding.btnUsed.setVisibility(View.GONE);
							viewHolder.binding.btnStandby.setVisibility(View.GONE);
							viewHolder.binding.btnActivate.setVisibility(View.VISIBLE);
							break;
						}
					}
					// Reached when there is no check-in info or now is outside its window. A
					// missing end date becomes the text "null" through String.valueOf, fails to
					// parse and so counts as not expired, which leads to standby.
					String endDate = null;
					ChkInInfo chkInInfo = ticket.getChkInInfo();
					if (chkInInfo != null)
					{
						ValidPeriod validPeriod = chkInInfo.getValidPeriod();
						if (validPeriod != null)
						{
							endDate = validPeriod.getEndDate();
						}
					}
					DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
					LocalDateTime now = LocalDateTime.now();
					boolean expired;
					try
					{
						expired = now.isAfter(LocalDateTime.parse(String.valueOf(endDate), formatter));
					}
					catch (Exception e)
					{
						e.printStackTrace();
						e.printStackTrace();
						expired = false;
					}
					// Past the check-in end, only expired shows. Otherwise standby shows and expired,
					// used and activate are hidden.
					if (expired)
					{
						viewHolder.binding.btnSendGift.setVisibility(View.GONE);
						viewHolder.binding.btnUsed.setVisibility(View.GONE);
						viewHolder.binding.btnStandby.setVisibility(View.GONE);
						viewHolder.binding.btnActivate.setVisibility(View.GONE);
						viewHolder.binding.btnExpired.setVisibility(View.VISIBLE);
					}
					else
					{
						// Send gift is not touched in this branch, so it keeps the visibility
						// chosen from giftMode; the expired branch hides it.
						viewHolder.binding.btnExpired.setVisibility(View.GONE);
						viewHolder.binding.btnUsed.setVisibility(View.GONE);
						viewHolder.binding.btnActivate.setVisibility(View.GONE);
						viewHolder.binding.btnStandby.setVisibility(View.VISIBLE);
					}
					break;
				}
				// getItemViewType sends these statuses to the gift layout when the reserving key
				// matches, so this holder type normally sees only the other case. When the keys do
				// match here, no button is changed.
				case "TRANSFERRED":
				case "TRANSISSUED":
				case "TRANSREISSUED":
				{
					if (!Objects.equals(rsrvMkey, myMKey))
					{
						// Same window and expiry rules as for issued tickets, except that refuse
						// gift shows with activate or standby and hides only once the ticket has
						// expired. Send gift is always hidden.
						if (ticket.getChkInInfo() != null)
						{
							ValidPeriod validPeriod = ticket.getChkInInfo().getValidPeriod();
							DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
							LocalDateTime now = LocalDateTime.now();
							boolean inValidPeriod;
							try
							{
								LocalDateTime start = LocalDateTime.parse(validPeriod.getStartDate(), formatter);
								inValidPeriod = now.isBefore(LocalDateTime.parse(validPeriod.getEndDate(), formatter)) && now.isAfter(start);
							}
							catch (Exception e)
							{
								e.printStackTrace();
								e.printStackTrace();
								inValidPeriod = false;
							}
							if (inValidPeriod)
							{
								viewHolder.binding.btnSendGift.setVisibility(View.GONE);
								viewHolder.binding.btnRefuseGift.setVisibility(View.VISIBLE);
								viewHolder.binding.btnStandby.setVisibility(View.GONE);
								viewHolder.binding.btnExpired.setVisibility(View.GONE);
								viewHolder.binding.btnUsed.setVisibility(View.GONE);
								viewHolder.binding.btnActivate.setVisibility(View.VISIBLE);
								break;
							}
						}
						String endDate = null;
						ChkInInfo chkInInfo = ticket.getChkInInfo();
						if (chkInInfo != null)
						{
							ValidPeriod validPeriod = chkInInfo.getValidPeriod();
							if (validPeriod != null)
							{
								endDate = validPeriod.getEndDate();
							}
						}
						DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
						LocalDateTime now = LocalDateTime.now();
						boolean expired;
						try
						{
							// As above, a null end date parses as "null", fails, and leaves
							// expired false.
							expired = now.isAfter(LocalDateTime.parse(String.valueOf(endDate), formatter));
						}
						catch (Exception e)
						{
							e.printStackTrace();
							e.printStackTrace();
							expired = false;
						}
						if (expired)
						{
							viewHolder.binding.btnSendGift.setVisibility(View.GONE);
							viewHolder.binding.btnRefuseGift.setVisibility(View.GONE);
							viewHolder.binding.btnUsed.setVisibility(View.GONE);
							viewHolder.binding.btnStandby.setVisibility(View.GONE);
							viewHolder.binding.btnActivate.setVisibility(View.GONE);
							viewHolder.binding.btnExpired.setVisibility(View.VISIBLE);
							break;
						}
						viewHolder.binding.btnSendGift.setVisibility(View.GONE);
						viewHolder.binding.btnRefuseGift.setVisibility(View.VISIBLE);
						viewHolder.binding.btnUsed.setVisibility(View.GONE);
						viewHolder.binding.btnExpired.setVisibility(View.GONE);
						viewHolder.binding.btnActivate.setVisibility(View.GONE);
						viewHolder.binding.btnStandby.setVisibility(View.VISIBLE);
					}
					break;
				}
				// Checked-in tickets show the used button and hide the other five.
				case "CHECKEDIN":
				case "CSCHECKEDIN":
					viewHolder.binding.btnSendGift.setVisibility(View.GONE);
					viewHolder.binding.btnRefuseGift.setVisibility(View.GONE);
					viewHolder.binding.btnStandby.setVisibility(View.GONE);
					viewHolder.binding.btnExpired.setVisibility(View.GONE);
					viewHolder.binding.btnActivate.setVisibility(View.GONE);
					viewHolder.binding.btnUsed.setVisibility(View.VISIBLE);
					break;
			}
		}else if(vh instanceof GiftViewHolder)
		{
			// A missing dcInfo yields no name and an empty price, as in the ticket branch.
			Tickets ticket = tickets.get(position);
			GiftViewHolder viewHolder = (GiftViewHolder) vh;
			// unreserved seats show the grade name in place of the seat
			if (ticket.getSeatInfo().equals("비지정"))
			{
				((TextView) viewHolder.binding.tvGradeNm).setVisibility(View.GONE);
				((TextView) viewHolder.binding.tvSeatInfo).setText(ticket.getGradeName());
			}
			else
			{
				((TextView) viewHolder.binding.tvGradeNm).setVisibility(View.VISIBLE);
				((TextView) viewHolder.binding.tvGradeNm).setText(ticket.getGradeName());
				((TextView) viewHolder.binding.tvSeatInfo).setText(ticket.getSeatInfo());
			}
			DcInfo dcInfo = ticket.getDcInfo();
			((TextView) viewHolder.binding.tvDcInfoName).setText(dcInfo != null ? dcInfo.getName() : null);
			// Same digit grouping as the ticket branch; for example "25000" becomes "25,000"
			// followed by the suffix.
			DcInfo priceInfo = ticket.getDcInfo();
			String price = priceInfo != null ? priceInfo.getPrice() : null;
			String priceText;
			if (price == null || !Pattern.compile("\\d").matcher(price).find())
			{
				priceText = "";
			}
			else
			{
				// keep the digits only, then group them by thousands
				String digits = Pattern.compile("[^\\d]").matcher(price).replaceAll("");
				String amount = String.valueOf(Long.parseLong(digits));
				priceText = Pattern.compile("\\B(?=(\\d{3})+(?!\\d))").matcher(amount).replaceAll(",").concat("원");
			}
			((TextView) viewHolder.binding.tvDcInfoPrice).setText(priceText);

			// The transfer date is reparsed from yyyy-MM-dd'T'HH:mm:ss into yyyy.MM.dd HH:mm with
			// a Korean locale. When it is null or fails to parse, the date part of the message
			// stays empty.
			String getTransferMemo = ticket.getTransferMemo();
			String getTransferDate = ticket.getTransferDate();

			String convertTransferDate = "";

			if(getTransferDate != null) {
				DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("ko", "KR"));
				DateFormat toFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", new Locale("ko", "KR"));

				try {
					convertTransferDate = toFormat.format(fromFormat.parse(getTransferDate));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// A null memo is joined as the text "null". The reformatted date goes on a second line
			// after the fixed text.
			String message = getTransferMemo
					+ "님께 선물한 티켓" + "\n" + convertTransferDate;
			((TextView) viewHolder.binding.tvGiftInfo).setText(message);

			String getOwnerMkey = ticket.getOwnerMkey();
			// One BooleanRef is shared by both listeners below and is set before they are
			// attached. It is true when the owner key is null, "0" or empty, and those cases get
			// the normal text colour and border. Any other owner key sets it false and gets the
			// dimmed colour and the disabled border.
			Ref.BooleanRef refuseEnableFlag = new Ref.BooleanRef();
			if(getOwnerMkey == null || getOwnerMkey.equals("0") || getOwnerMkey.isEmpty()){
				refuseEnableFlag.element = true;
				((Button) viewHolder.binding.btnReSend).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_01));
				((Button) viewHolder.binding.btnReSend).setBackgroundResource(R.drawable.btn_mobile_border);
				((Button) viewHolder.binding.btnCancel).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_01));
				((Button) viewHolder.binding.btnCancel).setBackgroundResource(R.drawable.btn_mobile_border);
			}else
			{
				refuseEnableFlag.element = false;
				((Button) viewHolder.binding.btnReSend).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_08));
				((Button) viewHolder.binding.btnReSend).setBackgroundResource(R.drawable.btn_mobile_gift_disable_border);
				((Button) viewHolder.binding.btnCancel).setTextColor(ContextCompat.getColor(GlobalApplication.instance.getApplicationContext(), R.color.txt_color_08));
				((Button) viewHolder.binding.btnCancel).setBackgroundResource(R.drawable.btn_mobile_gift_disable_border);
			}
			((Button) viewHolder.binding.btnReSend).setOnClickListener(new TicketSelectionClickListener(position, 0, refuseEnableFlag, (GiftViewHolder) vh, ticket));
			((Button) viewHolder.binding.btnCancel).setOnClickListener(new TicketSelectionClickListener(position, 1, refuseEnableFlag, (GiftViewHolder) vh, ticket));
		}
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		MobileTicketDetailFragment listener = this.listener;
		if(viewType == this.viewTypeTicket)
		{
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			// Inflates with attachToRoot false, as RecyclerView requires, then checks each
			// required child in a fixed order.
			View rootView = inflater.inflate(R.layout.item_viewtype_ticket_holder, parent, false);
			// id always holds the id looked up last, so when a lookup returns null the failure
			// message names the first missing view. For example, if btn_sendGift is absent, the
			// first three lookups succeed and the message carries btn_sendGift's resource name.
			int id = R.id.btn_activate;
			Button btnActivate = ViewFinder.findChildViewById(rootView, id);
			if (btnActivate != null)
			{
				id = R.id.btn_expired;
				Button btnExpired = ViewFinder.findChildViewById(rootView, id);
				if (btnExpired != null)
				{
					id = R.id.btn_refuseGift;
					Button btnRefuseGift = ViewFinder.findChildViewById(rootView, id);
					if (btnRefuseGift != null)
					{
						id = R.id.btn_sendGift;
						Button btnSendGift = ViewFinder.findChildViewById(rootView, id);
						if (btnSendGift != null)
						{
							id = R.id.btn_standby;
							Button btnStandby = ViewFinder.findChildViewById(rootView, id);
							if (btnStandby != null)
							{
								id = R.id.btn_used;
								Button btnUsed = ViewFinder.findChildViewById(rootView, id);
								if (btnUsed != null)
								{
									id = R.id.dcInfo;
									ConstraintLayout dcInfo = ViewFinder.findChildViewById(rootView, id);
									if (dcInfo != null)
									{
										id = R.id.iv_dot;
										ImageView ivDot = ViewFinder.findChildViewById(rootView, id);
										if (ivDot != null)
										{
											id = R.id.tv_dcInfoName;
											TextView tvDcInfoName = ViewFinder.findChildViewById(rootView, id);
											if (tvDcInfoName != null)
											{
												id = R.id.tv_dcInfoPrice;
												TextView tvDcInfoPrice = ViewFinder.findChildViewById(rootView, id);
												if (tvDcInfoPrice != null)
												{
													id = R.id.tv_gradeNm;
													TextView tvGradeNm = ViewFinder.findChildViewById(rootView, id);
													if (tvGradeNm != null)
													{
														id = R.id.tv_seatInfo;
														TextView tvSeatInfo = ViewFinder.findChildViewById(rootView, id);
														if (tvSeatInfo != null)
														{
															id = R.id.view_button;
															LinearLayout viewButton = ViewFinder.findChildViewById(rootView, id);
															if (viewButton != null)
															{
																// The root is cast to LinearLayout, so the layout's
																// root view must be one or the cast throws
																// ClassCastException.
																ItemViewtypeTicketHolderBinding binding = new ItemViewtypeTicketHolderBinding((LinearLayout) rootView, btnActivate, btnExpired, btnRefuseGift, btnSendGift, btnStandby, btnUsed, tvDcInfoName, tvDcInfoPrice, tvGradeNm, tvSeatInfo);
																// The new holder takes the adapter's giftMode as it
																// is at creation time.
																return new TicketViewHolder(binding, listener, giftMode);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Reached only when a lookup returned null; null is returned if Failures.raise comes
			// back normally.
			Failures.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
			return null;
		}
		else if(viewType == this.viewTypeGift)
		{
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View rootView = inflater.inflate(R.layout.item_viewtype_gift_ticket_holder, parent, false);
			// Uses the same first-missing-id scheme as the ticket layout, with its own set of
			// required views, including tv_giftInfo.
			int id = R.id.btn_cancel;
			Button btnCancel = ViewFinder.findChildViewById(rootView, id);
			if (btnCancel != null)
			{
				id = R.id.btn_reSend;
				Button btnReSend = ViewFinder.findChildViewById(rootView, id);
				{
					if (btnReSend != null)
					{
						id = R.id.dcInfo;
						ConstraintLayout dcInfo = ViewFinder.findChildViewById(rootView, id);
						if (dcInfo != null)
						{
							id = R.id.iv_dot;
							ImageView ivDot = ViewFinder.findChildViewById(rootView, id);
							if (ivDot != null)
							{
								id = R.id.tv_dcInfoName;
								TextView tvDcInfoName = ViewFinder.findChildViewById(rootView, id);
								if (tvDcInfoName != null)
								{
									id = R.id.tv_dcInfoPrice;
									TextView tvDcInfoPrice = ViewFinder.findChildViewById(rootView, id);
									if (tvDcInfoPrice != null)
									{
										id = R.id.tv_giftInfo;
										TextView tvGiftInfo = ViewFinder.findChildViewById(rootView, id);
										if (tvGiftInfo != null)
										{
											id = R.id.tv_gradeNm;
											TextView tvGradeNm = ViewFinder.findChildViewById(rootView, id);
											if (tvGradeNm != null)
											{
												id = R.id.tv_seatInfo;
												TextView tvSeatInfo = ViewFinder.findChildViewById(rootView, id);
												if (tvSeatInfo != null)
												{
													GiftBinding binding = new GiftBinding((LinearLayout) rootView, btnCancel, btnReSend, tvDcInfoName, tvDcInfoPrice, tvGiftInfo, tvGradeNm, tvSeatInfo,3);
													return new GiftViewHolder(binding, listener);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			Failures.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
			return null;
		}
		// Reached for any view type other than the two ids, which getItemViewType never returns.
		Internal.fail("Invalid viewType");
		return null;
	}
}
