/*
 * Shows a list dialog of actions on one contact user and routes each pick through the presenter.
 * ready() reads the user's like and favorite flags, fills the list with the chat menu or the
 * profile menu, and maps clicks by item id to presenter calls. The presenter answers through the
 * view callbacks (onViewProfile, onFavorites, onLike, onConfirmBlockContact and others), which
 * update local state, open other screens, show toasts or close the dialog. typeShowing records
 * which menu is on screen, so callbacks know whether to dismiss. The optional OnActions host hears
 * about image-message and block actions.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.util.LongSparseArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bratevan.net.R;
import com.bratevan.net.adapters.ContextDialogListAdapter;
import com.bratevan.net.mvp.common.MvpAppCompatDialogFragment;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.setting.SettingCategoryModel;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.ProfileContextDialogPresenter;
import com.bratevan.net.mvp.views.ProfileContextDialogView;
import com.bratevan.net.ui.activities.ProfileActivity_;
import com.bratevan.net.ui.fragments.settings.SettingsDefaultDialogFragment_;
import com.bratevan.net.utils.ConstantManager;
import com.bratevan.net.utils.helpers.DialogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.fragment_profile_context_dialog)
public class ProfileContextDialogFragment extends MvpAppCompatDialogFragment implements ProfileContextDialogView {
    private static final String LOG_TAG = ProfileContextDialogFragment.class.getSimpleName();

    @InjectPresenter
    ProfileContextDialogPresenter profileContextDialogPresenter;

    /**
     * Chooses the first menu: the two chat variants differ only by the image-messages item, and
     * TYPE_COMPLAINT marks the complaint list.
     */
    public enum TypeShowing {TYPE_CHAT_CONTEXT_WITH_ALLOW_IMAGE,
                             TYPE_CHAT_CONTEXT_WITHOUT_ALLOW_IMAGE,
                             TYPE_PROFILE_CONTEXT,
                             TYPE_COMPLAINT};

    /**
     * Used when the arguments carry no type.
     */
    @FragmentArg
    TypeShowing typeShowing = TypeShowing.TYPE_CHAT_CONTEXT_WITHOUT_ALLOW_IMAGE;

    /**
     * Each ITEM_* value is both the key in the menu's LongSparseArray and the id the click
     * listener switches on. LongSparseArray keeps keys in ascending order whatever the put order,
     * so ITEM_MESSAGE_FILTER (7), though put first, sorts after ITEM_VIEW_PROFILE (0).
     */
    private static final long ITEM_VIEW_PROFILE = 0, ITEM_REMOVE_FROM_FAVORITES = 1, ITEM_ADD_TO_FAVORITES = 2, ITEM_LIKE = 3,
            ITEM_SEND_GIFT = 4, ITEM_SHOW_IMAGE_MESSAGES = 5, ITEM_SEND_FRIEND = 6, ITEM_MESSAGE_FILTER = 7, ITEM_COMPLAIN = 8,
            ITEM_BLOCK = 9, ITEM_COPY_MEMBER_ID = 10, ITEM_CANCEL = 11;

    @FragmentArg
    User contactUser;

    /**
     * Seeded from contactUser in ready() and kept in step by onFavorites; picks which favorites
     * item the chat menu shows.
     */
    private boolean isFavorite;
    /**
     * True means the Like item is left out of the chat menu.
     */
    private boolean isLike;

    @ViewById(R.id.list_view)
    ListView listView;

    /**
     * Optional host listener; null means the image-messages and block notifications are dropped.
     */
    OnActions onActions;

    @AfterViews
    void ready() {
        // contactUser must be set before this point: the presenter gets it, and the status reads
        // below call equals on its fields, so a null user or status would throw.
        profileContextDialogPresenter.setUser(this.contactUser);
        // "cant_like" counts as liked too, so the Like item is hidden both when liking is not
        // allowed and when it is already done.
        this.isLike = contactUser.getLikeStatus().equals("cant_like") || contactUser.getLikeStatus().equals("like");
        this.isFavorite = contactUser.getUserOwnerContact().equals(
                ContactStatusModel.TypeStatusContact.FAVORITE.toString());

        // With a null type, no adapter is set and only the click listener is installed.
        // TYPE_COMPLAINT only logs here; its list arrives later through
        // onShowComplaintContextMenu.
        if (typeShowing != null) {
            switch (typeShowing) {
                case TYPE_CHAT_CONTEXT_WITH_ALLOW_IMAGE:
                    onShowContextMenu(true);
                    break;
                case TYPE_CHAT_CONTEXT_WITHOUT_ALLOW_IMAGE:
                    onShowContextMenu(false);
                    break;
                case TYPE_PROFILE_CONTEXT:
                    onShowProfileContextMenu();
                    break;
                case TYPE_COMPLAINT:
                    Log.e(LOG_TAG, "TYPE_COMPLAINT");
                    break;
                default:
                    Log.e(LOG_TAG, "default");
                    break;
            }
        }

        // Item ids of the adapter are the ITEM_* keys
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // All ITEM values are 0–11, so the cast to int loses nothing. ITEM_CANCEL and any
            // unknown id reach the default branch and dismiss.
            switch ((int) id) {
                case (int) ITEM_VIEW_PROFILE: {
                    profileContextDialogPresenter.viewProfile(contactUser.getMemberId());
                    break;
                }
                // Both favorite items share one branch that flips the current flag. For example,
                // isFavorite true sends false.
                case (int) ITEM_REMOVE_FROM_FAVORITES:
                case (int) ITEM_ADD_TO_FAVORITES: {
                    profileContextDialogPresenter.setFavorites(contactUser, !isFavorite);
                    dismiss();
                    break;
                }
                // The dialog is not closed here; onLike closes it when a chat menu is showing.
                case (int) ITEM_LIKE: {
                    profileContextDialogPresenter.setLike(contactUser.getMemberId());
                    break;
                }
                case (int) ITEM_SEND_GIFT: {
                    profileContextDialogPresenter.sendGift();
                    dismiss();
                    break;
                }
                // Only forwards to the host; the dialog stays open.
                case (int) ITEM_SHOW_IMAGE_MESSAGES: {
                    if(onActions != null)
                        onActions.onClickShowImageMessages();
                    break;
                }
                case (int) ITEM_SEND_FRIEND: {
                    profileContextDialogPresenter.sendFriend();
                    break;
                }
                case (int) ITEM_MESSAGE_FILTER: {
                    profileContextDialogPresenter.showMessageFilter();
                    dismiss();
                    break;
                }
                case (int) ITEM_COMPLAIN: {
                    profileContextDialogPresenter.showComplaintContextMenu();
                    break;
                }
                case (int) ITEM_BLOCK: {
                    profileContextDialogPresenter.confirmBlockContact();
                    break;
                }
                case (int) ITEM_COPY_MEMBER_ID: {
                    profileContextDialogPresenter.copyMemberId();
                    break;
                }
                default: {
                    dismiss();
                    break;
                }
            }
        });
    }

    /**
     * The progress and error callbacks do nothing, so this dialog shows no loading or error state.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowError(String error) {

    }

    @Override
    public void onHideError() {

    }

    /**
     * The profile menu is smaller than the chat menu: it has no view-profile, favorites, like,
     * message-filter or image-messages items.
     */
    public void onShowProfileContextMenu() {
        LongSparseArray<String> texts = new LongSparseArray<String>() {
            {
                put(ITEM_SEND_GIFT, getString(R.string.context_item_send_gift));
                put(ITEM_SEND_FRIEND, getString(R.string.context_item_send_friend));
                put(ITEM_COMPLAIN, getString(R.string.context_item_complain));
                put(ITEM_BLOCK, getString(R.string.context_item_block));
                // The member id is formatted into the string resource, so the item shows the
                // number itself.
                put(ITEM_COPY_MEMBER_ID, getString(R.string.member_id_text, contactUser.getMemberId()));
                put(ITEM_CANCEL, getString(R.string.common_cancel));
            }
        };

        ContextDialogListAdapter adapter = new ContextDialogListAdapter(texts);
        // Marks the profile menu so onFavorites and onLike leave the dialog open.
        this.typeShowing = TypeShowing.TYPE_PROFILE_CONTEXT;
        listView.setAdapter(adapter);
    }

    /**
     * Built from isFavorite and isLike as they are at call time. For example, a favorite that is
     * already liked gets "remove from favorites" and no Like item.
     */
    @Override
    public void onShowContextMenu(boolean isAllowImageMessage) {
        LongSparseArray<String> texts = new LongSparseArray<String>() {
            {
                put(ITEM_MESSAGE_FILTER, getString(R.string.context_item_message_filter));
                put(ITEM_VIEW_PROFILE, getString(R.string.context_item_view_profile));

                if(isFavorite) put(ITEM_REMOVE_FROM_FAVORITES, getString(R.string.context_item_remove_from_favorites));
                else put(ITEM_ADD_TO_FAVORITES, getString(R.string.context_item_add_to_favorites));

                if(!isLike) put(ITEM_LIKE, getString(R.string.context_item_like));
                put(ITEM_SEND_GIFT, getString(R.string.context_item_send_gift));

                if(isAllowImageMessage) put(ITEM_SHOW_IMAGE_MESSAGES, getString(
                        R.string.context_item_show_image_messages));
                put(ITEM_COMPLAIN, getString(R.string.context_item_complain));
                put(ITEM_BLOCK, getString(R.string.context_item_block));
                put(ITEM_COPY_MEMBER_ID, getString(R.string.member_id_text, contactUser.getMemberId()));
                put(ITEM_CANCEL, getString(R.string.common_cancel));
            }
        };
        ContextDialogListAdapter adapter = new ContextDialogListAdapter(texts);
        // Records which chat variant is showing, both for the dismiss checks in onFavorites and
        // onLike and for any later rebuild.
        this.typeShowing = isAllowImageMessage ? TypeShowing.TYPE_CHAT_CONTEXT_WITH_ALLOW_IMAGE :
                TypeShowing.TYPE_CHAT_CONTEXT_WITHOUT_ALLOW_IMAGE;

        listView.setAdapter(adapter);
    }

    @Override
    public void onShowComplaintContextMenu(ArrayList<String> complains) {
        this.typeShowing = TypeShowing.TYPE_COMPLAINT;

        // Appends cancel to the caller's own list, so that list changes, and its last index is
        // always cancel.
        complains.add(getString(R.string.common_cancel));

        ArrayAdapter<String> adapter = new ArrayAdapter<> (getActivity(), R.layout.context_menu_list_item,
                R.id.text1, complains);

        // Replacing the adapter here comes with the listener below, which replaces the ITEM_*
        // listener set in ready(), because positions now index complaints rather than menu ids.
        listView.setAdapter(adapter);

        // The last item is "cancel"; complaint ids start from 1
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // With three complaints, the size is 4: position 3 dismisses, and position 0 confirms
            // complaint id 1.
            if(position == complains.size() - 1) {
                dismiss();
            } else {
                profileContextDialogPresenter.confirmComplain(complains.get(position), position + 1);
            }
        });
    }

    @Override
    public void onViewProfile(int memberId) {
        // Passes the whole contactUser to the profile screen rather than the memberId given, and
        // starts it in a new task.
        ProfileActivity_.intent(getActivity()).contactUser(this.contactUser).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
        dismiss();
    }

    @Override
    public void onFavorites(boolean status) {
        // Keeps the flag and the user's owner-contact value in step; removing a favorite sets it
        // to INBOX.
        this.isFavorite = status;
        this.contactUser.setUserOwnerContact((status ? ContactStatusModel.TypeStatusContact.FAVORITE :
                ContactStatusModel.TypeStatusContact.INBOX).toString());

        // Only a chat menu closes here; the profile menu stays open.
        if(typeShowing == TypeShowing.TYPE_CHAT_CONTEXT_WITH_ALLOW_IMAGE ||
                typeShowing == TypeShowing.TYPE_CHAT_CONTEXT_WITHOUT_ALLOW_IMAGE) {
            dismiss();
        }
    }

    @Override
    public void onLike(boolean status) {
        // Ignores status and always marks the user as liked.
        this.isLike = true;
        this.contactUser.setLikeStatus("like");

        if(typeShowing == TypeShowing.TYPE_CHAT_CONTEXT_WITH_ALLOW_IMAGE ||
                typeShowing == TypeShowing.TYPE_CHAT_CONTEXT_WITHOUT_ALLOW_IMAGE) {
            dismiss();
        }
    }

    @Override
    public void onSendComplain() {
        Toast.makeText(getActivity(), R.string.complain_is_sending_toast, Toast.LENGTH_SHORT).show();
        this.dismiss();
    }

    @Override
    public void onBlockContact() {
        // The host is told before the toast and dismissal.
        if(onActions != null) onActions.onBlock();

        Toast.makeText(getActivity(), R.string.profile_is_block_toast, Toast.LENGTH_SHORT).show();
        this.dismiss();
    }

    @Override
    public void onConfirmComplain(String complaint, int position) {
        // Copied into a final local for use in the anonymous callback.
        final int finalPosition = position;
        // userCommand.isMale() picks the gendered warning, and the complaint text is inserted into
        // it.
        DialogHelper.getAlertDialog (getContext(), getString(userCommand.isMale() ?
                        R.string.confirm_complaint_warning_m : R.string.confirm_complaint_warning_f, complaint),
                R.string.no, R.string.yes, true, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogNegative(DialogInterface dialogInterface) {

            }
            @Override
            public void alertDialogPositive(DialogInterface dialogInterface) {
                profileContextDialogPresenter.sendComplain(contactUser.getMemberId(), finalPosition);
                // hide() only makes the window invisible; the fragment stays added until a
                // dismiss(), such as the one in onSendComplain.
                getDialog().hide();
            }
        }).show();
    }

    @Override
    public void onConfirmBlockContact() {
        // A gender id equal to 1 picks the male wording and any other id the female wording; the
        // contact's name is inserted.
        DialogHelper.getAlertDialog (getContext(), getString((contactUser.getGender().getId()
                .equals(1)) ? R.string.confirm_block_contact_warning_male : R.string.confirm_block_contact_warning_female,
                contactUser.getName()), R.string.no, R.string.yes, true, new DialogHelper.CallbackAlertDialog() {
            @Override
            public void alertDialogNegative(DialogInterface dialogInterface) {

            }
            @Override
            public void alertDialogPositive(DialogInterface dialogInterface) {
                profileContextDialogPresenter.blockContact(contactUser.getMemberId());
                getDialog().hide();
            }
        }).show();
    }

    @Override
    public void onSendFriend() {
        // Sharing happens only when the share data, its subject and its message are all present;
        // the dialog closes either way.
        if(contactUser.getShareToFriend() != null &&
                contactUser.getShareToFriend().getSubject() != null &&
                contactUser.getShareToFriend().getMessage() != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, contactUser.getShareToFriend().getSubject());
            intent.putExtra(Intent.EXTRA_TEXT, contactUser.getShareToFriend().getMessage());
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getResources().getText(R.string
                    .profile_send_to_friend_button_title)));
        }
        dismiss();
    }

    @Override
    public void onSendGift() {
        Log.e(LOG_TAG, "onSendGift()");
        // Shows the gift dialog only while resumed, because showing a fragment after state is
        // saved throws IllegalStateException.
        if(isResumed()) {
            SendGiftDialogFragment_.builder().user(contactUser).build()
                    .show(getFragmentManager(), "tag_gift_dialog_fragment");
        }
    }

    @Override
    public void onCopyMemberId() {
        // Puts the member id on the clipboard as plain text labelled "memberId"; the dialog stays
        // open.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("memberId", String.valueOf(contactUser.getMemberId()));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), R.string.settings_member_id_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowMessageFilter() {
        // Builds the message-filter category from its string id and the icon found for that id in
        // SETTINGS_CATEGORY_MIPMAP.
        SettingCategoryModel messageFilter = new SettingCategoryModel(
                R.string.setting_category_message_filter, ConstantManager.SETTINGS_CATEGORY_MIPMAP
                .get(R.string.setting_category_message_filter));

        SettingsDefaultDialogFragment_.builder().settingCategoryModel(messageFilter).build()
                .show(getFragmentManager(), "setting_category_message_filter");
    }

    /**
     * Callbacks for a host screen; both are invoked only when a listener has been set.
     */
    public interface OnActions {
        void onClickShowImageMessages();
        void onBlock();
    }

    public void setOnActions(OnActions onActions) {
        this.onActions = onActions;
    }
}
