/*
 * Shows the lesson categories as a two-column grid of image-and-title cards in a RecyclerView.
 * onCreateView builds two parallel lists, one of drawable ids and one of titles, and hands both to
 * LearnCategoriesAdapter, which pairs them by position. Their order, from greeting at index 0 to
 * conjugation at index 25, matches the category numbering Home uses when it picks its daily word.
 * Nothing is kept between view creations; both lists are rebuilt every time.
 */
package com.talvinix.ng.learnndebele.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvinix.ng.learnndebele.R;
import com.talvinix.ng.learnndebele.adapter.LearnCategoriesAdapter;

import java.util.ArrayList;
import java.util.List;

public class Learn extends Fragment {

    @BindView(R.id.learnCategories_recyclerview) RecyclerView recyclerView;
    /**
     * Drawable resource ids, one per category, at the same index as the matching title.
     */
    List<Integer> categoriesImgs;
    List<String> categoriesTitles;
    LearnCategoriesAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.learn_fragment, container, false);
        ButterKnife.bind(this, view);

        // Both lists are rebuilt from scratch on each onCreateView, so recreating the view never
        // appends a second set of categories.
        categoriesImgs = new ArrayList<>();
        categoriesImgs.add(R.drawable.greeting);
        categoriesImgs.add(R.drawable.general_conversation);
        categoriesImgs.add(R.drawable.family);
        categoriesImgs.add(R.drawable.emergency);
        categoriesImgs.add(R.drawable.numbers);
        categoriesImgs.add(R.drawable.fashion);
        categoriesImgs.add(R.drawable.food_drinks);
        categoriesImgs.add(R.drawable.dating);
        categoriesImgs.add(R.drawable.shopping);
        categoriesImgs.add(R.drawable.cooking);
        categoriesImgs.add(R.drawable.direction);
        categoriesImgs.add(R.drawable.places);
        categoriesImgs.add(R.drawable.timendate);
        categoriesImgs.add(R.drawable.colours);
        categoriesImgs.add(R.drawable.electronics);
        categoriesImgs.add(R.drawable.transport);
        categoriesImgs.add(R.drawable.human_anatomy);
        categoriesImgs.add(R.drawable.wellbeing);
        categoriesImgs.add(R.drawable.fruitsnnuts);
        categoriesImgs.add(R.drawable.tourism);
        categoriesImgs.add(R.drawable.animals);
        categoriesImgs.add(R.drawable.profession);
        categoriesImgs.add(R.drawable.subject);
        categoriesImgs.add(R.drawable.hobbies);
        categoriesImgs.add(R.drawable.housing);
        categoriesImgs.add(R.drawable._con);

        // Titles must stay the same length and order as the images. Adding a category means adding
        // to both lists at the same index. For example, index 6 pairs the food_drinks image with
        // "Eating", and index 10 pairs direction with "Directions".
        categoriesTitles = new ArrayList<>();
        categoriesTitles.add("Greeting");
        categoriesTitles.add("Conversation");
        categoriesTitles.add("Family");
        categoriesTitles.add("Emergency");
        categoriesTitles.add("Numbers");
        categoriesTitles.add("Fashion");
        categoriesTitles.add("Eating");
        categoriesTitles.add("Dating");
        categoriesTitles.add("Shopping");
        categoriesTitles.add("Cooking");
        categoriesTitles.add("Directions");
        categoriesTitles.add("Places");
        categoriesTitles.add("Time and Date");
        categoriesTitles.add("Colours");
        categoriesTitles.add("Electronics");
        categoriesTitles.add("Transport");
        categoriesTitles.add("Human Anatomy");
        categoriesTitles.add("Well Being");
        categoriesTitles.add("Fruits and Nuts");
        categoriesTitles.add("Tourism");
        categoriesTitles.add("Animals");
        categoriesTitles.add("Professions");
        categoriesTitles.add("Subjects");
        categoriesTitles.add("Hobbies");
        categoriesTitles.add("Housing");
        categoriesTitles.add("Conjugation");

        adapter = new LearnCategoriesAdapter(getActivity(), categoriesImgs, categoriesTitles);
        // A span count of 2 fills rows left to right, two cards per row, so the 26 categories take
        // 13 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        return view;
    }
}
