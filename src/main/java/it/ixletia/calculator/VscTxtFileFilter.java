package it.ixletia.calculator;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter: lists folders, to move through them, and the files whose names end
 * ".vsc.txt", the only names the choosers accept.
 */
public class VscTxtFileFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().endsWith(".vsc.txt");
	}

	public String getDescription() {
		return "IxleTiaCalc files (*.vsc.txt)";
	}
}
