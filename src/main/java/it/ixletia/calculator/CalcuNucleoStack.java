/*
 * Holds a stack of CalcuNucleo entries on an ArrayDeque whose head is the top, plus a counter kept
 * equal to the deque size. The copy methods and the display passes each rotate through a deque
 * once, taking from one end and re-adding at the other, so the order survives the pass.
 */
package it.ixletia.calculator;

import java.awt.Dimension;
import java.util.ArrayDeque;
import java.util.Deque;

public class CalcuNucleoStack {
	private Deque<CalcuNucleo> data;
	
	private int dimension;
	
	public static boolean exetoequ=false;

	public CalcuNucleoStack () {
		data = new ArrayDeque<>();
		dimension=0;
	}

    public void copy (
    		CalcuNucleoStack sorcio
    		) {
	    // Rotating bottom to top leaves the source intact, and pushing the same objects keeps
	    // their order here: source top A,B,C gives top A,B,C.
	    int dimecopy = sorcio.data.size();
	    data.clear();
	    dimension=0;
	    while (dimecopy>0) {
		   dimecopy--;
		   CalcuNucleo element = sorcio.data.removeLast();
		   sorcio.data.push(element);
		   data.push(element);
		   dimension++;
	    }
    }
	
    public void copyReverted (
    		CalcuNucleoStack sorcio
    		) {
	    // Rotating top to bottom instead reverses the order here: source top A,B,C gives top
	    // C,B,A, with the same objects shared.
	    int dimecopy = sorcio.data.size();
	    data.clear();
	    dimension=0;
	    while (dimecopy>0) {
		   dimecopy--;
		   CalcuNucleo element = sorcio.data.removeFirst();
		   sorcio.data.addLast(element);
		   data.push(element);
		   dimension++;
	    }
    }

    public void resizeHorizonDisplay (int hSize ){
		int dimecopy = data.size();
		// Rotates through every element once, leaving the order unchanged. The height stays at 55,
		// as set in IxleTiaCalcDisplays.
		while (dimecopy>0) {
		   dimecopy--;
		   CalcuNucleo element = data.removeLast();
		   Dimension dimDisplay = new Dimension(hSize, IxleTiaCalcWindow.firstDisplayHeight);
		   element.calcuNucleoVSCD.displayOprnScrlPane.setPreferredSize(dimDisplay);
		   element.calcuNucleoVSCD.displayOprnScrlPane.setSize(dimDisplay);
		   element.calcuNucleoVSCD.displayOprnScrlPane.validate();
		   data.push(element);
		}
    }
    
    public void removeAllDisplays (){
		int dimecopy = data.size();
		while (dimecopy>0) {
		   dimecopy--;
		   CalcuNucleo element = data.removeLast();
		   // Only the display panels leave the window; the entries stay on the stack.
		   IxleTiaCalcApplet.ixleTiaCalcWindow._VSCDisplaysContainer.remove(element.calcuNucleoVSCD);
		   data.push(element);
		}
    }
	
	public void push ( CalcuNucleo element) {
		data.push(element);
		dimension++;
	}
	
	public CalcuNucleo pop () {
		// An empty stack yields null rather than throwing.
		if (dimension>0) {
			dimension--;
			return data.pop();
		} else
			return null;
	}
	
	public void clear () {
		data.clear();
		dimension=0;
	}
	
	public CalcuNucleo peek () {
		return data.peekFirst();
	}
	
    public String toString () {
    	return data.toString();
    }
    
	public boolean isEmpty () {
		if (dimension==0) return true;
		else
			return false;
	}

}
