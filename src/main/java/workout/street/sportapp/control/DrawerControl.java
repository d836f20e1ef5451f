/*
 * Sets up the navigation drawer. It binds the list and user-name views, attaches an
 * ActionBarDrawerToggle to the DrawerLayout, fills the list from DrawerItemsProvider through a
 * DrawerAdapter and shows the current user's name. The constructor does all of this, so selectItem
 * works on any constructed instance.
 */
package workout.street.sportapp.control;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.adapter.DrawerAdapter;
import workout.street.sportapp.provider.DrawerItemsProvider;

public class DrawerControl {

	private DrawerLayout drawerLayout;

	@BindView(R.id.rvItems) protected RecyclerView rvItems;
	@BindView(R.id.tvUserName) protected TextView tvUserName;

	private DrawerAdapter adapter;
	private MainActivity activity;

	public DrawerControl(MainActivity activity, DrawerLayout drawerLayout, View layout) {
		// Binding must come first, because setupDrawer reads rvItems and tvUserName, which stay
		// null until ButterKnife fills them.
		ButterKnife.bind(this, layout);
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		setupDrawer();
	}

	private void setupDrawer() {
		ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}

			@Override
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
			}
		};

		drawerLayout.setDrawerListener(drawerToggle);
		setupAdapter();

		LinearLayoutManager manager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
		rvItems.setLayoutManager(manager);
		rvItems.setHasFixedSize(true);
		// An empty name leaves the text from the layout in place. userName must not be null, or
		// isEmpty throws.
		if (!App.getUser().userName.isEmpty()) {
			tvUserName.setText(App.getUser().userName);
		}
	}

	/**
	 * Public so the list can be rebuilt: each call builds the items afresh and replaces the
	 * previous adapter.
	 */
	public void setupAdapter() {
		DrawerItemsProvider drawerItemsProvider = new DrawerItemsProvider(activity);
		adapter = new DrawerAdapter(drawerItemsProvider.buildDrawerItems());
		rvItems.setAdapter(adapter);
	}

	/**
	 * The id is passed on unchanged as an adapter position, so it must index the list built in
	 * setupAdapter.
	 */
	public void selectItem(int itemId) {
		adapter.setSelectedPosition(itemId);
	}
}
