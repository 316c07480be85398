/*
 * Builds the onboarding slide lists shown before a subscription purchase and before a coin
 * purchase. Each slide pairs an image, either a mipmap resource or a drawable, with a string
 * resource, and the slides appear in list order. The constructor copies the gender flags and the
 * main photo URL out of UserCommand once, so later changes there do not reach an existing manager.
 */
package com.bratevan.net.data.inappbilling;

import android.content.Context;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.iab.IabOnBoardModel;
import com.bratevan.net.repositories.inappbilling.IabOnBoardService;
import com.bratevan.net.ui.drawables.IabOnBoardMemberIsBoldDrawable;
import com.bratevan.net.utils.command.UserCommand;

import java.util.ArrayList;
import java.util.List;

public class IabOnBoardManager implements IabOnBoardService
{
    //region FIELDS
    private boolean isMale;
    /**
     * Used only to build the photo drawable in getDataForBalance.
     */
    private Context mContext;
    private String mainUrlPhoto;
    private boolean lookIsMale;
    //endregion
    //region CONSTRUCTORS
    public IabOnBoardManager(final Context context, final UserCommand usercommand)
    {
        mContext = context;
        // isMale describes the user and lookIsMale the gender being looked for; they drive
        // different slides.
        isMale = usercommand.isMale();
        lookIsMale = usercommand.lookIsMale();
        mainUrlPhoto = usercommand.getMainPhotoUrl();
    }
    //endregion

    @Override
    public List<IabOnBoardModel> getDataForAbonement()
    {
        List<IabOnBoardModel> result = new ArrayList<>();

        result.add(new IabOnBoardModel(R.mipmap.ic_ill_01, R.string.onboard_subs_1));
        // The second subscription slide switches between the male and female illustration
        // according to lookIsMale.
        result.add(new IabOnBoardModel(lookIsMale ? R.mipmap.ic_ill_02_m : R.mipmap.ic_ill_02_f, R.string.onboard_subs_2));
        result.add(new IabOnBoardModel(R.mipmap.ic_ill_03, R.string.onboard_subs_4));
        result.add(new IabOnBoardModel(R.mipmap.ic_ill_05, R.string.onboard_subs_3));
        result.add(new IabOnBoardModel(R.mipmap.ic_ill_07, R.string.onboard_subs_5));

        return result;
    }

    @Override
    public List<IabOnBoardModel> getDataForBalance()
    {
        List<IabOnBoardModel> result = new ArrayList<>();

        result.add(new IabOnBoardModel(R.mipmap.ic_ill_06, R.string.onboard_coins_1));
        // The second coin slide uses a drawable built from the user's photo URL and isMale instead
        // of a fixed mipmap, and a new drawable is created on every call.
        result.add(new IabOnBoardModel(new IabOnBoardMemberIsBoldDrawable(mContext, mainUrlPhoto, isMale), R.string.onboard_coins_2));
        result.add(new IabOnBoardModel(R.mipmap.ic_ill_08, R.string.onboard_coins_3));
        result.add(new IabOnBoardModel(R.mipmap.ic_ill_09, R.string.onboard_coins_4));

        return result;
    }
}
