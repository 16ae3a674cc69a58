/*
 * Shows the words of one learning category as an expandable list in which each group row shows a
 * word's English text and its one child row shows its getBini text with a heart button. Group rows
 * show a premium icon when subscribedUser is false and BaseActivity.isSubscriptionRequiredForLearn
 * matches the word's type against the subscription_learn_category resource strings. Tapping the
 * heart adds or removes the favourite through DatabaseHelper and flips the Word's favourite flag
 * and the icon in place, without rebuilding the list. Both row kinds apply the shared Splash font
 * size and typeface settings on every bind.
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

public class LearnDetailsAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<Word> wordList;
    private DatabaseHelper mDBHelper;
    /**
     * Starts false, so premium icons show for premium types until setSubscribedUser(true) is
     * called and rows are redrawn.
     */
    private boolean subscribedUser = false;
    private List<String> subscriptionCategory;


    public LearnDetailsAdapter(Context context, List<Word> wordList) {
        this._context = context;
        this.wordList = wordList;
        mDBHelper = new DatabaseHelper(context);
        subscriptionCategory = Arrays.asList(context.getResources().getStringArray(R.array.subscription_learn_category));
    }


    public boolean isSubscribedUser() {
        return subscribedUser;
    }

    public void setSubscribedUser(boolean subscribedUser) {
        this.subscribedUser = subscribedUser;
    }

    @Override
    public int getGroupCount() {
        // One group per word; an empty list shows no rows.
        return wordList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.wordList.get(groupPosition).getEnglish();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are list positions and so are not stable, which matches hasStableIds.
        return groupPosition;
    }

    public String getType(int pos) {
        // Feeds the premium check in getGroupView.
        return this.wordList.get(pos).getType();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.wordList.get(groupPosition).getBini();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each word expands to exactly one child.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one and inflates a new row otherwise, so every visible
        // property must be set again below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.learn_details_list_english, null);
        }

        TextView word = convertView
                .findViewById(R.id.word);
        ImageView ivPremium = convertView.findViewById(R.id.iv_premium);

        // For fontTypeChoice 0 to 3 the family typeface set below replaces this bold style.
        word.setTypeface(null, Typeface.BOLD);

        // A null type becomes the text "null" through String.valueOf.
        String cat = String.valueOf(getType(groupPosition));
        if (!subscribedUser && BaseActivity.isSubscriptionRequiredForLearn(subscriptionCategory, cat))
            ivPremium.setVisibility(View.VISIBLE);
        else
            ivPremium.setVisibility(View.GONE);

        word.setText(String.valueOf(getGroup(groupPosition)));

        //font size
        switch (Splash.fontSizeChoice) {
            // Sizes are in sp, so fontSizeChoice 0 gives 15sp; other values keep whatever size the
            // row already has.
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
            convertView = infalInflater.inflate(R.layout.learn_details_list_bini, null);
        }

        TextView meaning = convertView.findViewById(R.id.meaning);

        ImageView fav = convertView.findViewById(R.id.fav);
        // The icon is chosen on each bind because a recycled row may still show the other heart.
        boolean isFav = wordList.get(groupPosition).getFavourite();
        if (isFav)
            fav.setImageDrawable(_context.getResources().getDrawable(R.drawable.filled_heart));
        else
            fav.setImageDrawable(_context.getResources().getDrawable(R.drawable.empty_heart));
        // The listener captures groupPosition and the fav view, and it is replaced on every bind.
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag at click time rather than using isFav, so repeated taps alternate
                // between add and remove.
                if (wordList.get(groupPosition).getFavourite()) {
                    mDBHelper.remove_favourite(wordList.get(groupPosition).getId());
                    fav.setImageDrawable(_context.getResources().getDrawable(R.drawable.empty_heart));
                    wordList.get(groupPosition).setFavourite(false);
                } else {
                    mDBHelper.add_favourite(wordList.get(groupPosition).getId());
                    fav.setImageDrawable(_context.getResources().getDrawable(R.drawable.filled_heart));
                    // Updating the Word keeps the heart correct when this row is bound again after
                    // scrolling.
                    wordList.get(groupPosition).setFavourite(true);
                }
            }
        });

        meaning.setText(String.valueOf(getChild(groupPosition, childPosition)));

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
        // Children report as selectable; the heart handles its own clicks.
        return true;
    }
}
