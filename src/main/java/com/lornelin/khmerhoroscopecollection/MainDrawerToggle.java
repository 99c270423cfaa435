package com.lornelin.khmerhoroscopecollection;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

	class MainDrawerToggle extends ActionBarDrawerToggle {
		
		final MainActivity activity;
		
		
		/**
		 * activity is stored; hostActivity is what the base toggle is built on, along with the
		 * drawer icon and the open and close description resources.
		 */
		MainDrawerToggle(MainActivity activity,Activity hostActivity,DrawerLayout layout, int drawerImageRes,int openDrawerContentDescRes, int closeDrawerContentDescRes) {
			super(hostActivity, layout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
			this.activity = activity;
		}

		/**
		 * Both overrides only delegate to the base toggle.
		 */
		@Override
		public void a(View drawerView) {
			super.a(drawerView);
		}

		@Override
		public void b(View drawerView) {
			super.b(drawerView);
		}
	}
