/*
 * Shows learning categories in a RecyclerView, each item a text button with a title from
 * titlesList and an image from imgsList drawn above it. Every bind applies the shared Splash font
 * size and typeface settings and sets a click listener that starts LearnDetails. The extras sent
 * with that launch come from a fixed switch on the adapter position, not from the lists, so
 * positions 0 to 25 must follow the same category order as the lists the caller supplies.
 * Positions 0 to 7 are sent with subscription_required false and positions 8 to 25 with true.
 */
package com.talvinix.ng.learnndebele.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.app.LearnDetails;
import com.talvinix.ng.learnndebele.app.Splash;

import java.util.List;

public class LearnCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the single button view of an item; ButterKnife.bind fills categoryBtn from the item
     * view using its R.id.categoryBtn id.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.categoryBtn)
        TextView categoryBtn;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    private Context context;
    /**
     * Drawable resource ids, parallel to titlesList by index.
     */
    private List<Integer> imgsList;
    private List<String> titlesList;
    private int previousPosition = 0;


    /**
     * Both lists are read together by index; imgsList sets the item count, so titlesList must be
     * at least as long.
     */
    public LearnCategoriesAdapter(Context context, List<Integer> imgsList, List<String> titlesList) {
        this.context = context;
        this.imgsList = imgsList;
        this.titlesList = titlesList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so its layout params apply, but with attachToRoot false because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.learncategroy_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder vh = (MyViewHolder) holder;

        vh.categoryBtn.setText(titlesList.get(position));
        // Places the image above the text at its intrinsic size; the null arguments leave the
        // left, right and bottom slots empty.
        vh.categoryBtn.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(imgsList.get(position)), null, null);

        //font size
        switch (Splash.fontSizeChoice) {
            // Sizes are in sp, so fontSizeChoice 2 gives 25sp; other values keep the size from the
            // layout or from the previous bind.
            case 0:
                vh.categoryBtn.setTextSize(15);
                break;
            case 1:
                vh.categoryBtn.setTextSize(20);
                break;
            case 2:
                vh.categoryBtn.setTextSize(25);
                break;
        }
        //font type
        switch (Splash.fontTypeChoice) {
            // Choices 0 to 3 each pick a system font family; other values leave the typeface as it
            // was.
            case 0:
                vh.categoryBtn.setTypeface(Typeface.create("serif", Typeface.NORMAL));
                break;
            case 1:
                vh.categoryBtn.setTypeface(Typeface.create("monospace", Typeface.NORMAL));
                break;
            case 2:
                vh.categoryBtn.setTypeface(Typeface.create("cursive", Typeface.NORMAL));
                break;
            case 3:
                vh.categoryBtn.setTypeface(Typeface.create("casual", Typeface.NORMAL));
                break;
        }


        // Replaced on every bind so the listener carries the position this holder now shows.
        vh.categoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, LearnDetails.class);
                // Maps the tapped position to the title LearnDetails shows, the type key, and
                // whether a subscription is required; for example, a tap at position 9 sends
                // "Cooking", "cooking" and true.
                switch (position) {
                    case 0:
                        // Positions 0 to 7 are open categories.
                        intent.putExtra("subscription_required", false);
                        intent.putExtra("title", "Greeting");
                        // The type string is the category key passed on.
                        intent.putExtra("type", "greeting");
                        break;
                    case 1:
                        intent.putExtra("subscription_required", false);
                        intent.putExtra("title", "General Conversation");
                        intent.putExtra("type", "general_conversation");
                        break;
                    case 2:
                        intent.putExtra("subscription_required", false);
                        intent.putExtra("title", "Family");
                        intent.putExtra("type", "family");
                        break;
                    case 3:
                        intent.putExtra("subscription_required", false);
                        intent.putExtra("title", "Emergency");
                        intent.putExtra("type", "emergency");
                        break;
                    case 4:
                        intent.putExtra("subscription_required", false);
                        intent.putExtra("title", "Numbers");
                        intent.putExtra("type", "numbers");
                        break;
                    case 5:
                        intent.putExtra("subscription_required", false);
                        intent.putExtra("title", "Fashion");
                        intent.putExtra("type", "fashion");
                        break;
                    case 6:
                        intent.putExtra("subscription_required", false);
                        intent.putExtra("title", "Eating");
                        // Here the type key differs from the title: "Eating" maps to food_drinks.
                        intent.putExtra("type", "food_drinks");
                        break;
                    case 7:
                        intent.putExtra("subscription_required", false);
                        intent.putExtra("title", "Dating");
                        intent.putExtra("type", "dating");
                        break;
                    // From position 8 on, every category is sent with subscription_required true;
                    // the order of the putExtra calls does not matter because each key is set
                    // once.
                    case 8:
                        intent.putExtra("title", "Shopping");
                        intent.putExtra("type", "shopping");
                        intent.putExtra("subscription_required", true);
                        break;
                    case 9:
                        intent.putExtra("title", "Cooking");
                        intent.putExtra("type", "cooking");
                        intent.putExtra("subscription_required", true);
                        break;
                    case 10:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Directions");
                        intent.putExtra("type", "directions");
                        break;
                    case 11:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Places");
                        intent.putExtra("type", "places");
                        break;
                    case 12:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Time and Date");
                        // As here, type keys use underscores where the title has spaces or "and",
                        // so "Time and Date" becomes time_date.
                        intent.putExtra("type", "time_date");
                        break;
                    case 13:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Colours");
                        intent.putExtra("type", "colours");
                        break;
                    case 14:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Electronics");
                        intent.putExtra("type", "electronics");
                        break;
                    case 15:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Transport");
                        intent.putExtra("type", "transport");
                        break;
                    case 16:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Human Anatomy");
                        intent.putExtra("type", "human_anatomy");
                        break;
                    case 17:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Well Being");
                        intent.putExtra("type", "well_being");
                        break;
                    case 18:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Fruits and Nuts");
                        intent.putExtra("type", "fruits_nuts");
                        break;
                    case 19:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Tourism");
                        intent.putExtra("type", "tourism");
                        break;
                    case 20:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Animals");
                        intent.putExtra("type", "animals");
                        break;
                    case 21:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Professions");
                        intent.putExtra("type", "professions");
                        break;
                    case 22:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Subjects");
                        intent.putExtra("type", "subjects");
                        break;
                    case 23:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Hobbies");
                        intent.putExtra("type", "hobbies");
                        break;
                    case 24:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Housing");
                        intent.putExtra("type", "housing");
                        break;
                    case 25:
                        intent.putExtra("subscription_required", true);
                        intent.putExtra("title", "Conjugation");
                        intent.putExtra("type", "conjugation");
                        break;
                }

                // A position above 25 matches no case, so LearnDetails starts with no extras.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Each image yields one item; an empty imgsList shows nothing.
        return imgsList.size();
    }
}
