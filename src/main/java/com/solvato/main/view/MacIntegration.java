package com.solvato.main.view;

import net.roydesign.mac.MRJAdapter;

import solvato.AboutListener;
import solvato.PreferencesListener;
import solvato.QuitListener;
import solvato.MainWindow;

public class MacIntegration {
	
	public MacIntegration(MainWindow mainWindow){

		/**
	     * Specifies the name of the application as it will be
	     * displayed in the application menu in the menu bar
	     */
	    System.getProperties().put("com.apple.mrj.application.apple.menu.about.name","SolvaTo");
	    
	    MRJAdapter.addQuitApplicationListener(new QuitListener(this, mainWindow));
	    MRJAdapter.addAboutListener(new AboutListener(this));
	    MRJAdapter.addPreferencesListener(new PreferencesListener(this, mainWindow));
	}
}
