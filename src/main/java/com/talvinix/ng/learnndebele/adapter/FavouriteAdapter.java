/*
 * Lists the user's favourite words as an expandable list in which each group row shows a word's
 * English text and its one child row shows its getBini text with a remove button. Group rows show
 * a premium icon when subscribedUser is false and BaseActivity.isSubscriptionRequiredForLearn
 * reports the word's type as one of the subscription_learn_category resource strings. Both row
 * kinds apply the shared Splash.fontSizeChoice and Splash.fontTypeChoice settings on every bind.
 * Tapping remove deletes the favourite by id through DatabaseHelper, drops it from the list passed
 * in, and refreshes the view.
 */
package com.talvinix.ng.learnndebele.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.app.BaseActivity;
import com.talvinix.ng.learnndebele.app.Splash;
import com.talvinix.ng.learnndebele.database.DatabaseHelper;
import com.talvinix.ng.learnndebele.model.Word;

import java.util.Arrays;
import java.util.List;

public class FavouriteAdapter extends BaseExpandableListAdapter {

    private Context _context;
    /**
     * Held by reference, so removals made here also change the caller's list.
     */
    private List<Word> favouriteList;
    private DatabaseHelper mDBHelper;
    private boolean subscribedUser;
    private List<String> subscriptionCategory;


    public boolean isSubscribedUser() {
        return subscribedUser;
    }

    /**
     * Only read in getGroupView, so a change shows on rows drawn afterwards; the setter does not
     * itself call notifyDataSetChanged.
     */
    public void setSubscribedUser(boolean subscribedUser) {
        this.subscribedUser = subscribedUser;
    }


    public FavouriteAdapter(Context context, List<Word> wordList) {
        this._context = context;
        this.favouriteList = wordList;
        mDBHelper = new DatabaseHelper(context);
        // Category keys that mark a word as premium, loaded once from resources for the group-row
        // check.
        subscriptionCategory = Arrays.asList(context.getResources().getStringArray(R.array.subscription_learn_category));
    }

    @Override
    public int getGroupCount() {
        return favouriteList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.favouriteList.get(groupPosition).getEnglish();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which shift when a favourite is removed, and so hasStableIds returns
        // false.
        return groupPosition;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.favouriteList.get(groupPosition).getBini();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every word expands to exactly one child holding its getBini text.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list supplies one and inflates a new row otherwise.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.learn_details_list_english, null);
        }

        TextView word = convertView
                .findViewById(R.id.word);

        // For fontTypeChoice 0 to 3 the family typeface set below replaces this bold style; for
        // any other value the bold style stays.
        word.setTypeface(null, Typeface.BOLD);
        word.setText(String.valueOf(getGroup(groupPosition)));

        ImageView ivPremium = convertView.findViewById(R.id.iv_premium);
        // String.valueOf turns a null type into the text "null", so the premium check never
        // receives null.
        String cat = String.valueOf(getType(groupPosition));
        if (!subscribedUser && BaseActivity.isSubscriptionRequiredForLearn(subscriptionCategory, cat))
            ivPremium.setVisibility(View.VISIBLE);
        else
            ivPremium.setVisibility(View.GONE);


        //font size
        switch (Splash.fontSizeChoice) {
            // Sizes are in sp, so fontSizeChoice 1 gives 20sp; values outside 0 to 2 leave the
            // size as inflated or as last set on a recycled row.
            case 0:
                word.setTextSize(15);
                break;
            case 1:
                word.setTextSize(20);
                break;
            case 2:
                word.setTextSize(25);
                break;
        }
        //font type
        switch (Splash.fontTypeChoice) {
            case 0:
                word.setTypeface(Typeface.create("serif", Typeface.NORMAL));
                break;
            case 1:
                word.setTypeface(Typeface.create("monospace", Typeface.NORMAL));
                break;
            case 2:
                word.setTypeface(Typeface.create("cursive", Typeface.NORMAL));
                break;
            case 3:
                word.setTypeface(Typeface.create("casual", Typeface.NORMAL));
                break;
        }


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.favourite_list_bini, null);
        }

        TextView meaning = convertView.findViewById(R.id.meaning);
        meaning.setText(String.valueOf(getChild(groupPosition, childPosition)));


        ImageView removeFav = convertView.findViewById(R.id.remove_fav);
        // A new listener is set on every bind so it captures the group position of the row as it
        // is now drawn.
        removeFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read before the list entry is removed, since afterwards groupPosition
                // would point at the next word or past the end.
                mDBHelper.remove_favourite(favouriteList.get(groupPosition).getId());
                favouriteList.remove(groupPosition);
                // Redraws the list so the group count and positions match the shortened list.
                FavouriteAdapter.this.notifyDataSetChanged();
            }
        });

        //font size
        switch (Splash.fontSizeChoice) {
            case 0:
                meaning.setTextSize(15);
                break;
            case 1:
                meaning.setTextSize(20);
                break;
            case 2:
                meaning.setTextSize(25);
                break;
        }
        //font type
        switch (Splash.fontTypeChoice) {
            case 0:
                meaning.setTypeface(Typeface.create("serif", Typeface.NORMAL));
                break;
            case 1:
                meaning.setTypeface(Typeface.create("monospace", Typeface.NORMAL));
                break;
            case 2:
                meaning.setTypeface(Typeface.create("cursive", Typeface.NORMAL));
                break;
            case 3:
                meaning.setTypeface(Typeface.create("casual", Typeface.NORMAL));
                break;
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public String getType(int pos) {
        return this.favouriteList.get(pos).getType();
    }
}
