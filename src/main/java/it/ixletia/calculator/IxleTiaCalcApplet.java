/*
 * Starts the calculator and holds its global settings in static fields: the data type, the display
 * radix, the language, the exec mode and the ArPrec float/fixed choice. main builds the params
 * frame, the main window and a menu bar, then creates the CalcuNucleo core and sizes the displays.
 * The language, exec, data type, radix and float/fixed radio items all report to one shared
 * ItemListener. That listener sends each item's SELECTED or DESELECTED event to a behaviour
 * method, which converts the operand and memories, switches keyboard parts and params-frame
 * editing, enables or disables other items through bit masks, and refreshes the HTML status line
 * from getStatusLabels. Swing fires the old item's DESELECTED before the new item's SELECTED, so
 * deselect handlers still see the previous numericoTipox or numericaRadix.
 */
package it.ixletia.calculator;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * Every member is static, so each setting is process-wide and shared by main, the listener, the
 * behaviour methods and getStatusLabels.
 */
public class IxleTiaCalcApplet {
	
	/**
	 * Assigned once in main; the behaviour methods dereference it, so they must not run on a
	 * selection before main has set it.
	 */
	public static IxleTiaCalcWindow									ixleTiaCalcWindow;

	/**
	 * Both values are joined into the main window title in main.
	 */
	public static final		String	currentLabella = "0.4.0.0.0",
                                    currentVersion = "201606202329";
	/**
	 * itemListenerRadio is the single listener attached in main to every language, exec, data
	 * type, radix and float/fixed item.
	 */
	static			ItemListener	itemListenerRadio,
									itemListenerCheck;
	/**
	 * runTimeCalcExec follows the Exec menu: true for RunTime, false for OnEqual. floatingArPrec
	 * is true for FloatPoint and false for FixedPoint, and is forced to true whenever ArPrec is
	 * used with a radix above 14.
	 */
	public static	boolean			showPanels = true,
		                            runTimeCalcExec = true,
		                            stpCalcExecutio = false,
		                            floatingArPrec = false;
    public static	long			GotSystemTime;
	public static	JRadioButtonMenuItem
									englishMenuItem,
									italianMenuItem,
									frenchMenuItem,
									germanMenuItem,
									spanishMenuItem,
									portugueseMenuItem;
	
	/**
	 * Set only by the SELECTED event of a language item; English matches the item preselected in
	 * main.
	 */
	public static language			langChoise = language.langEnglish;
	
    public			enum			language {
													langItalian,
													langEnglish,
													langFrench,
													langGerman,
													langSpanish,
													langPortuguese};
	public static	JRadioButtonMenuItem
									doubleMenuItem,
									bigIntMenuItem,
									xXLIntMenuItem,
									arPrecMenuItem;
    /**
     * Current data type; each behaviour method assigns it only after multiDataTypeConversion has
     * read the old value as the conversion source.
     */
    public static 	numTipox		numericoTipox = numTipox.numTipoxDouble;
    public enum						numTipox{
													numTipoxDouble,
													numTipoxBigInt,
													numTipoxXXLInt,
													numTipoxArPrec};
	public static	JRadioButtonMenuItem
									decimaMenuItem,
									octaleMenuItem,
									hexdecMenuItem,
									binaryMenuItem,
									customMenuItem;
	/**
	 * Radix number shown in the status line and compared with 14 for ArPrec: 10, 8, 16 or 2 for
	 * the fixed radixes, or cRadix from the params form for Custom.
	 */
	public static	int				viewRadix = 10;
    /**
     * Radix menu choice, kept in step with viewRadix by the radix behaviour methods and forced
     * back to decimal when Double is selected.
     */
    public static 	numRadix		numericaRadix = numRadix.numRadixDecima;
    public enum						numRadix{
													numRadixDecima,
													numRadixOctale,
													numRadixHexdec,
													numRadixBinary,
													numRadixCustom};																			
	public static	JRadioButtonMenuItem
									runTimeMenuItem,
									onEqualMenuItem,
									floatMenuItem,
									fixedMenuItem;		
	public static	JMenuItem		newMenuItem;

	/**
	 * The order of the steps matters: the params frame and the window must exist before the menus,
	 * because building the menus fires deselect handlers that use them. The core is created only
	 * after every menu exists, and sizing comes last, once the core's display pane is available.
	 */
	public static void main(String args[])
    {
		// Parameters frame
		new IxleTiaCalcParamsFrame();
		// The params frame is created before the menus. DESELECTED events fired while they are
		// built call into IxleTiaCalcParamsFrame.
		IxleTiaCalcParamsFrame.paramsFrame.setAlwaysOnTop(true);

		// Main Frame
		ixleTiaCalcWindow = new IxleTiaCalcWindow("IxleTiaCalc "
				+currentLabella+ " "
				+currentVersion+ " beta"
				+ "    License: IxleTiaFreePerUse v1.6 201604162129",
					null);	
		// Closing the main window ends the process, with the same effect as File > Exit.
		ixleTiaCalcWindow.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		
		// Exits after the window is constructed and before any menu exists whenever the license
		// status is not active.
		if (!IxleTiaFreePerUseLicense.isLicenseActive) { System.exit(0);} // Assure that License status
		
		// This 400x300 start size is replaced later, because the pack calls size the frame from
		// the preferred sizes of its contents.
		ixleTiaCalcWindow.setMinimumSize(new Dimension(400,300));
		ixleTiaCalcWindow.setSize(new Dimension(400,300));
		ixleTiaCalcWindow.setMaximumSize(new Dimension(1500,1000));
		
		// Both static depth values are zeroed before the core or any menu handler runs.
		IxleTiaCalcWindow.deepOpenParente = 0;
		IxleTiaCalcWindow.deepClosParente = 0;

		// Definizione della serie di ascoltatori
		itemListenerRadio = new ItemListener() {
			// A switch inside a ButtonGroup sends two events here: first the old item with
			// DESELECTED, then the new item with SELECTED. The matching branch runs once for each.
			public void itemStateChanged(ItemEvent ev) {
				Object scelta;
				int desele;
				scelta = ev.getItemSelectable();
				desele = ev.getStateChange();
				
				// The nine radix and data type items pass only a deselected flag; their behaviour
				// methods do all the work.
				if (scelta.equals(decimaMenuItem)) { 
					decimaMenuItemBehaviour(desele==ItemEvent.DESELECTED);

				} else if (scelta.equals(octaleMenuItem)){
					octaleMenuItemBehaviour(desele==ItemEvent.DESELECTED);

				} else if (scelta.equals(hexdecMenuItem)){
					hexdecMenuItemBehaviour(desele==ItemEvent.DESELECTED);
					
				} else if (scelta.equals(binaryMenuItem)){
					binaryMenuItemBehaviour(desele==ItemEvent.DESELECTED);
					
				} else if (scelta.equals(customMenuItem)){
					customMenuItemBehaviour(desele==ItemEvent.DESELECTED);
					
				} else if (scelta.equals(doubleMenuItem)){
					doubleMenuItemBehaviour(desele==ItemEvent.DESELECTED);
					
				} else if (scelta.equals(bigIntMenuItem)){
					bigIntMenuItemBehaviour(desele==ItemEvent.DESELECTED);
					
				} else if (scelta.equals(xXLIntMenuItem)){
					xXLIntMenuItemBehaviour(desele==ItemEvent.DESELECTED);
					
				} else if (scelta.equals(arPrecMenuItem)){
					arPrecMenuItemBehaviour(desele==ItemEvent.DESELECTED);

				} else if (scelta.equals(englishMenuItem)) {
					// Language and exec items act only on SELECTED. The newly selected item
					// carries the choice, so the deselect of the old item has nothing to do.
					if(desele !=ItemEvent.DESELECTED) {IxleTiaCalcApplet.langChoise = language.langEnglish;};
        		} else if (scelta.equals(italianMenuItem)) {
					if(desele !=ItemEvent.DESELECTED) {IxleTiaCalcApplet.langChoise = language.langItalian;};
				} else if (scelta.equals(frenchMenuItem)) {
					if(desele !=ItemEvent.DESELECTED) {IxleTiaCalcApplet.langChoise = language.langFrench;};
				} else if (scelta.equals(germanMenuItem)) {
					if(desele !=ItemEvent.DESELECTED) {IxleTiaCalcApplet.langChoise = language.langGerman;};
				} else if (scelta.equals(spanishMenuItem)) {
					if(desele !=ItemEvent.DESELECTED) {IxleTiaCalcApplet.langChoise = language.langSpanish;};
				} else if (scelta.equals(portugueseMenuItem)) {
					if(desele !=ItemEvent.DESELECTED) {IxleTiaCalcApplet.langChoise = language.langPortuguese;};
				
				//runTime onEqual
				} else if (scelta.equals(runTimeMenuItem)) {
					if(desele !=ItemEvent.DESELECTED) {
						IxleTiaCalcApplet.runTimeCalcExec = true;};
				} else if (scelta.equals(onEqualMenuItem)){
					if(desele !=ItemEvent.DESELECTED) {
						IxleTiaCalcApplet.runTimeCalcExec = false;};				
				// Float/Fix
				} else if (scelta.equals(floatMenuItem)){
					// Float/fixed matter only under ArPrec. Both events of a switch reach here,
					// but only the SELECTED one changes floatingArPrec; each event rebuilds the
					// core values and refreshes the status line.
					if (IxleTiaCalcApplet.numericoTipox == numTipox.numTipoxArPrec) {
						if (desele != ItemEvent.DESELECTED) {
							IxleTiaCalcApplet.floatingArPrec = true;
						}; 
						ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();
						ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
						ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
					};
				} else if (scelta.equals(fixedMenuItem)){
					if (IxleTiaCalcApplet.numericoTipox == numTipox.numTipoxArPrec) {
						if (desele != ItemEvent.DESELECTED) {
							IxleTiaCalcApplet.floatingArPrec = false;
						}; 
						ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();
						ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
						ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
					};				
				};
				// Runs after the radix behaviour above has stored the new viewRadix, so the ArPrec
				// check sees it. Example: choosing Hexdecimal under ArPrec sets viewRadix to 16
				// here, and setSuitableUISettingForArPrecDataType then locks FloatPoint.
				if (scelta.equals(decimaMenuItem) || scelta.equals(octaleMenuItem) ||
						scelta.equals(hexdecMenuItem) || scelta.equals(binaryMenuItem) ||
						scelta.equals(customMenuItem)){
					if (desele != ItemEvent.DESELECTED) {
						setSuitableUISettingForArPrecDataType();
					}; 
				};
			}
       	};
       	
		// Set the menu bar.
        JMenuBar menuBar = new JMenuBar();

        // Set up the FILE-menu.
        JMenu fileMenu = new JMenu("File");
        fileMenu.setMnemonic(KeyEvent.VK_F);
        menuBar.add(fileMenu);

            JMenuItem exitMenuItem = new JMenuItem("Exit");
            exitMenuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Exits the process immediately from the menu action.
					System.exit(0);
				}
       		});
            fileMenu.add(exitMenuItem);

        // Set up the PREFERENCES-menu.
        JMenu preferencesMenu = new JMenu("Preferences");
        preferencesMenu.setMnemonic(KeyEvent.VK_P);
        menuBar.add(preferencesMenu);
        
            JMenu preferencesLanguageMenu = new JMenu("Language");
            preferencesMenu.add(preferencesLanguageMenu);
			
			//language choices
				ButtonGroup languagesGroup = new ButtonGroup();
            // Each item is built selected, gets the listener and then has its state set. English's
            // setSelected(true) changes nothing and fires no event. Every other language's
            // setSelected(false) fires a DESELECTED event, which the listener ignores for
            // languages, so only English stays selected when the items join the group.
            englishMenuItem = new JRadioButtonMenuItem("English", true);
				englishMenuItem.addItemListener(itemListenerRadio);
				englishMenuItem.setSelected(true);
				englishMenuItem.validate();							
            preferencesLanguageMenu.add(englishMenuItem);
				languagesGroup.add(englishMenuItem);						
            italianMenuItem = new JRadioButtonMenuItem("Italian", true);
				italianMenuItem.addItemListener(itemListenerRadio);
				italianMenuItem.setSelected(false);
				italianMenuItem.validate();							
            preferencesLanguageMenu.add(italianMenuItem);
				languagesGroup.add(italianMenuItem);
            frenchMenuItem = new JRadioButtonMenuItem("French", true);
				frenchMenuItem.addItemListener(itemListenerRadio);
				frenchMenuItem.setSelected(false);
				frenchMenuItem.validate();							
            preferencesLanguageMenu.add(frenchMenuItem);
				languagesGroup.add(frenchMenuItem);
            germanMenuItem = new JRadioButtonMenuItem("German", true);
				germanMenuItem.addItemListener(itemListenerRadio);
				germanMenuItem.setSelected(false);
				germanMenuItem.validate();							
            preferencesLanguageMenu.add(germanMenuItem);
				languagesGroup.add(germanMenuItem);
            spanishMenuItem = new JRadioButtonMenuItem("Spanish", true);
				spanishMenuItem.addItemListener(itemListenerRadio);
				spanishMenuItem.setSelected(false);
				spanishMenuItem.validate();							
            preferencesLanguageMenu.add(spanishMenuItem);
				languagesGroup.add(spanishMenuItem);
            portugueseMenuItem = new JRadioButtonMenuItem("Portuguese", true);
				portugueseMenuItem.addItemListener(itemListenerRadio);
				portugueseMenuItem.setSelected(false);
				portugueseMenuItem.validate();							
            preferencesLanguageMenu.add(portugueseMenuItem);
				languagesGroup.add(portugueseMenuItem);
				
			   JMenu preferencesSkinMenu = new JMenu("Skin");
				preferencesMenu.add(preferencesSkinMenu);
					//skin choices
					ButtonGroup skinsGroup = new ButtonGroup();
					JRadioButtonMenuItem shineSkinMenuItem = new JRadioButtonMenuItem("Shine", true);
					preferencesSkinMenu.add(shineSkinMenuItem);
					skinsGroup.add(shineSkinMenuItem);
					JRadioButtonMenuItem darkSkinMenuItem = new JRadioButtonMenuItem("Dark", true);
					preferencesSkinMenu.add(darkSkinMenuItem);
					skinsGroup.add(darkSkinMenuItem);
				
				//exec choices
				JMenu preferencesExecMenu = new JMenu("Exec");
				preferencesMenu.add(preferencesExecMenu);	
					ButtonGroup execGroup = new ButtonGroup();
					// RunTime is preselected to match the initial runTimeCalcExec of true;
					// OnEqual's build-time deselect is ignored.
					runTimeMenuItem = new JRadioButtonMenuItem("RunTime", true);
						runTimeMenuItem.addItemListener(itemListenerRadio);
						runTimeMenuItem.setSelected(true);
					preferencesExecMenu.add(runTimeMenuItem);
						execGroup.add(runTimeMenuItem);						
					onEqualMenuItem = new JRadioButtonMenuItem("OnEqual", true);
						onEqualMenuItem.addItemListener(itemListenerRadio);
						onEqualMenuItem.setSelected(false);
					preferencesExecMenu.add(onEqualMenuItem);
						execGroup.add(onEqualMenuItem);
					
		// Set up the Calc-Settings menu.
        JMenu calcSettingsMenu = new JMenu("CalcSettings");
        calcSettingsMenu.setMnemonic(KeyEvent.VK_C);
        menuBar.add(calcSettingsMenu);
		  
        JMenu calcSettingsDataTypeMenu = new JMenu("DataType");
        calcSettingsMenu.add(calcSettingsDataTypeMenu);
//		dataType menu
				ButtonGroup dataTypeGroup = new ButtonGroup();
            // Building these items fires DESELECTED for BigInt, XXLInt and ArPrec. Their deselect
            // handlers lock params-frame editing and switch keyboard parts off; ArPrec's also
            // turns off the constant keys. The window keyboard must already exist at this point.
            // The allPackedAndValidated call those handlers end with is guarded by windowReady,
            // which main sets only after the menus exist.
            doubleMenuItem = new JRadioButtonMenuItem("Double", true);
				doubleMenuItem.addItemListener(itemListenerRadio);
				doubleMenuItem.setSelected(true);
				doubleMenuItem.validate();							
            calcSettingsDataTypeMenu.add(doubleMenuItem);
				dataTypeGroup.add(doubleMenuItem);						
            bigIntMenuItem = new JRadioButtonMenuItem("BigInt", true);
				bigIntMenuItem.addItemListener(itemListenerRadio);
				bigIntMenuItem.setSelected(false);
				bigIntMenuItem.validate();							
            calcSettingsDataTypeMenu.add(bigIntMenuItem);
				dataTypeGroup.add(bigIntMenuItem);
            xXLIntMenuItem = new JRadioButtonMenuItem("XXLInt", true);
				xXLIntMenuItem.addItemListener(itemListenerRadio);
				xXLIntMenuItem.setSelected(false);
				xXLIntMenuItem.validate();							
            calcSettingsDataTypeMenu.add(xXLIntMenuItem);
				dataTypeGroup.add(xXLIntMenuItem);
            arPrecMenuItem = new JRadioButtonMenuItem("ArPrec", true);
				arPrecMenuItem.addItemListener(itemListenerRadio);
				arPrecMenuItem.setSelected(false);
				arPrecMenuItem.validate();							
            calcSettingsDataTypeMenu.add(arPrecMenuItem);
				dataTypeGroup.add(arPrecMenuItem);

		JMenu calcSettingsNumRadixMenu = new JMenu("NumRadix");
        calcSettingsMenu.add(calcSettingsNumRadixMenu);
//		numRadix menu
				ButtonGroup numRadixGroup = new ButtonGroup();
            // Building these fires DESELECTED for the four non-decimal items. Only Custom's
            // handler acts, by disabling params field modification. No SELECTED event occurs, so
            // the block that checks ArPrec float/fixed does not run.
            decimaMenuItem = new JRadioButtonMenuItem("Decimal", true);
				decimaMenuItem.addItemListener(itemListenerRadio);
				decimaMenuItem.setSelected(true);
				decimaMenuItem.validate();							
            calcSettingsNumRadixMenu.add(decimaMenuItem);
				numRadixGroup.add(decimaMenuItem);						
            octaleMenuItem = new JRadioButtonMenuItem("Octale", true);
				octaleMenuItem.addItemListener(itemListenerRadio);
				octaleMenuItem.setSelected(false);
				octaleMenuItem.validate();							
            calcSettingsNumRadixMenu.add(octaleMenuItem);
				numRadixGroup.add(octaleMenuItem);
            hexdecMenuItem = new JRadioButtonMenuItem("Hexdecimal", true);
				hexdecMenuItem.addItemListener(itemListenerRadio);
				hexdecMenuItem.setSelected(false);
				hexdecMenuItem.validate();							
            calcSettingsNumRadixMenu.add(hexdecMenuItem);
				numRadixGroup.add(hexdecMenuItem); 
            binaryMenuItem = new JRadioButtonMenuItem("Binary", true);
				binaryMenuItem.addItemListener(itemListenerRadio);
				binaryMenuItem.setSelected(false);
				binaryMenuItem.validate();							
            calcSettingsNumRadixMenu.add(binaryMenuItem);
				numRadixGroup.add(binaryMenuItem);
            customMenuItem = new JRadioButtonMenuItem("Custom", true);
				customMenuItem.addItemListener(itemListenerRadio);
				customMenuItem.setSelected(false);
				customMenuItem.validate();							
            calcSettingsNumRadixMenu.add(customMenuItem);
				numRadixGroup.add(customMenuItem);

        JMenu calcSettingsCalcMenu = new JMenu("Calc");
        calcSettingsMenu.add(calcSettingsCalcMenu);
//		float/fixed point menu
			ButtonGroup calcSettingsCalcGroup = new ButtonGroup();
			// The fixed item's build-time deselect passes through the listener with no effect,
			// because numericoTipox is still Double.
			floatMenuItem = new JRadioButtonMenuItem("FloatPoint", true);
				floatMenuItem.addItemListener(itemListenerRadio);
				floatMenuItem.setSelected(true);
				floatMenuItem.validate();							
            calcSettingsCalcMenu.add(floatMenuItem);
				calcSettingsCalcGroup.add(floatMenuItem);						
            fixedMenuItem = new JRadioButtonMenuItem("FixedPoit", true);
				fixedMenuItem.addItemListener(itemListenerRadio);
				fixedMenuItem.setSelected(false);
				fixedMenuItem.validate();							
            calcSettingsCalcMenu.add(fixedMenuItem);
				calcSettingsCalcGroup.add(fixedMenuItem);
				
		// Set up the PARAMS (frame) menu.
        JMenu paramsMenu = new JMenu("Params");
        paramsMenu.setMnemonic(KeyEvent.VK_A);
            JMenuItem paramsFrameMenuItem = new JMenuItem("ParamsFrame");
				// Toggles the params frame. paramsFrame is created at the start of main, so unlike
				// the docs and license items this one never creates it. Opening scrolls the pane
				// back to the top first.
				paramsFrameMenuItem.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						if (IxleTiaCalcParamsFrame.paramsFrame != null &&
								IxleTiaCalcParamsFrame.paramsFrame.isVisible()){
							IxleTiaCalcParamsFrame.paramsFrame.setVisible(false);
						}else {
							IxleTiaCalcParamsFrame.paramsScrollPane
							.getVerticalScrollBar().setValue(0);
							IxleTiaCalcParamsFrame.paramsFrame											
								.setVisible(true);
						};;
					}
				});						
            paramsMenu.add(paramsFrameMenuItem);
		menuBar.add(paramsMenu);

		// Set up the DOCS (frame) menu.
        JMenu docsMenu = new JMenu("Docs");
        docsMenu.setMnemonic(KeyEvent.VK_D);
            JMenuItem docsFrameMenuItem = new JMenuItem("DocsFrame");
				// The docs frame is created on its first opening and reused after that. Each
				// opening resets its scroll to the top and keeps it above other windows.
				docsFrameMenuItem.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						if (IxleTiaCalcDocsFrame.docsFrame != null &&
								IxleTiaCalcDocsFrame.docsFrame.isVisible()){
							IxleTiaCalcDocsFrame.docsFrame.setVisible(false);
						}else {
							if (IxleTiaCalcDocsFrame.docsFrame == null){
								new IxleTiaCalcDocsFrame();};
							IxleTiaCalcDocsFrame.docsScrollPane
							.getVerticalScrollBar().setValue(0);
							IxleTiaCalcDocsFrame.docsFrame
									.setAlwaysOnTop(true);
							IxleTiaCalcDocsFrame.docsFrame
									.setVisible(true);
						};;
					}
				});						
            docsMenu.add(docsFrameMenuItem);
		menuBar.add(docsMenu);

		// Set up the INFO menu.
        JMenu infoMenu = new JMenu("Info");
        infoMenu.setMnemonic(KeyEvent.VK_I);
        	JMenuItem licenseMenuItem = new JMenuItem("License");
			// Like the docs item, this creates the license frame on first use. licenceTextAtTop is
			// called after the frame becomes visible.
			licenseMenuItem.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					if (IxleTiaFreePerUseLicense.licenseFrame != null &&
							IxleTiaFreePerUseLicense.licenseFrame.isVisible()){
						IxleTiaFreePerUseLicense.licenseFrame.setVisible(false);
					}else {
						if (IxleTiaFreePerUseLicense.licenseFrame == null){
							new IxleTiaFreePerUseLicense();};
							IxleTiaFreePerUseLicense.licenseFrame
								.setAlwaysOnTop(true);
							IxleTiaFreePerUseLicense.licenseFrame
								.setVisible(true);
							IxleTiaFreePerUseLicense.licenceTextAtTop();
					};;
				}
			});						
        infoMenu.add(licenseMenuItem);
        menuBar.add(infoMenu);

		//Set FRAME menuBar
        ixleTiaCalcWindow.setJMenuBar(menuBar);
		//float/fixed point choices start disabled
		floatingArPrec = true;
		// floatingArPrec starts true to match FloatPoint being selected.
		// setSuitableUISettingForArPrecDataType enables the pair only when ArPrec is chosen with a
		// radix of 14 or less.
		floatMenuItem.setEnabled(false);
		fixedMenuItem.setEnabled(false);
		floatMenuItem.setSelected(true);
		fixedMenuItem.setSelected(false);
		//Base 4-0
		disEnableChangeTipoConBase(0b011111,0b000000,0b0000,0b0000);
							//disable all bases
		// Component resize control init
		IxleTiaCalcWindow.resizeEnabled = true; 
		
		//Show Component
		ixleTiaCalcWindow.pack();
		ixleTiaCalcWindow.setVisible(true);
		// Set before the core exists. The BigInt, XXLInt and ArPrec behaviours test this flag
		// before calling allPackedAndValidated.
		IxleTiaCalcWindow.windowReady = true;
		//Creo Calcolatore...
		ixleTiaCalcWindow.currentCalcuNucleo = new CalcuNucleo();
		//Set base input when all is on...
		ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeybParz();
		// Turns back on the two keyboard parts that the build-time deselect handlers switched off.
		ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
		// Double is selected: its constant keys, disabled by ArPrec's deselect while the menus were built, come back.
		ixleTiaCalcWindow._VSCCoreKeyboard.enaKostanKeyboard();
		//Set ViewMode (dataType, NumRadix KeyConfig	 )
		ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
				//control and set default resize dimension
		IxleTiaCalcWindow.dDisplayContainer = new Dimension(IxleTiaCalcWindow.firstDisplayContainerWidth,IxleTiaCalcWindow.firstDisplayContainerHeight);  // NormalPhone
		ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.setMinimumSize(IxleTiaCalcWindow.dDisplayContainer);
		ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.setPreferredSize(IxleTiaCalcWindow.dDisplayContainer);
		ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.setSize(IxleTiaCalcWindow.dDisplayContainer);
		ixleTiaCalcWindow._VSCDisplaysContainerScrlPane.validate();
		IxleTiaCalcWindow.dDisplay = new Dimension(IxleTiaCalcWindow.firstDisplayWidth, IxleTiaCalcWindow.firstDisplayHeight);   // NormalDisplay
		ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.setMinimumSize(IxleTiaCalcWindow.dDisplay);
		ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.setPreferredSize(IxleTiaCalcWindow.dDisplay);
		ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.setSize(IxleTiaCalcWindow.dDisplay);
		ixleTiaCalcWindow.currentCalcuNucleo.calcuNucleoVSCD.displayOprnScrlPane.validate();

		ixleTiaCalcWindow.pack();
		ixleTiaCalcWindow.validate();
		// The size after the final pack becomes the reference window size, and the resize listener
		// is attached only after these values are stored.
		IxleTiaCalcWindow.firstWindowWidth = ixleTiaCalcWindow.getWidth();
		IxleTiaCalcWindow.firstWindowHeight = ixleTiaCalcWindow.getHeight();
		ixleTiaCalcWindow.addComponentListener(IxleTiaCalcWindow.resizeComponentListener);
    }

    /**
     * Builds the HTML status line from numericoTipox, numericaRadix, viewRadix and the params form
     * values. Example: Double in decimal gives a centred div with "DataType: Double", then
     * "NumRadix: Decimal(10)", then a line break and a dashed filler. ArPrec in hexadecimal
     * inserts "Precis: " with the precision and "FloatPoint" before the radix, which reads
     * HexDecimal(16).
     */
    public static String getStatusLabels() {
		String 	dataTypeLabel = "",
				numRadixLabel = "",
				floatingLabel = "";
		String	returnStatus;
		
		switch (numericoTipox) {
			case numTipoxDouble: {
				dataTypeLabel = "Double"; 	break; }
				case numTipoxBigInt: {
					dataTypeLabel = "BigInt"; 	break; }
				case numTipoxXXLInt: {
					dataTypeLabel = "XXLInt"; 	break; }
				case numTipoxArPrec: {
					dataTypeLabel = "ArPrec";
					// floatingLabel is filled only for ArPrec, and only the ArPrec branch below
					// appends it.
					if (floatingArPrec) {floatingLabel = "FloatPoint";}
					else {floatingLabel = "FixedPoint";};
					break; }
				default: { dataTypeLabel = "ErrDTP"; }		
		}
			
		switch (numericaRadix) {
			case numRadixDecima: {
				// The radix label always carries viewRadix, so for Custom it shows the cRadix
				// value copied when Custom was selected.
				numRadixLabel = "Decimal("+viewRadix+")"; 	break; }
				case numRadixOctale: {
					numRadixLabel = "Octal("+viewRadix+")"; 	break; }
				case numRadixHexdec: {
					numRadixLabel = "HexDecimal("+viewRadix+")"; 	break; }
				case numRadixBinary: {
					numRadixLabel = "Binary("+viewRadix+")"; 	break; }
				case numRadixCustom: {
					numRadixLabel = "Custom("+viewRadix+")"; 	break; }
				default: { numRadixLabel = "ErrRDX"; }
		}

		returnStatus = "<div align=\"center\">";
		returnStatus += "DataType: " + dataTypeLabel + " <b>|</b> ";
		// Show the parameters of the current data type
		switch (numericoTipox) {
			case numTipoxBigInt: {
				returnStatus += "Modulo: " + IxleTiaCalcParamsForm.mBigModulo + " <b>|</b> ";
				returnStatus += "pCert: " + IxleTiaCalcParamsForm.pCert + " <b>|</b> ";
				returnStatus += "bitSz: " + IxleTiaCalcParamsForm.bitSz + " <b>|</b> ";
				break; }
		case numTipoxXXLInt: {
			returnStatus += "RadixXXL: " + IxleTiaCalcParamsForm.radixXXL + " <b>|</b> ";
		break; }
		case numTipoxArPrec: {
			returnStatus += "Precis: " + IxleTiaCalcParamsForm.vAprecision + " <b>|</b> ";
			returnStatus += floatingLabel + " <b>|</b> ";
			break; }
		}
		returnStatus += "NumRadix: " + numRadixLabel + " <b>|</b> ";
		returnStatus += "<br>";
		// The second line shows the BigInt parameters multiK and minPlu; every other type shows a
		// dashed filler.
		switch (numericoTipox) {
		case numTipoxBigInt: {
			returnStatus += "Dirichlet: " + IxleTiaCalcParamsForm.multiK + " * K +/- " + IxleTiaCalcParamsForm.minPlu;
			break; }
		default: {
			returnStatus += "-------------------------";
			}
		}
		returnStatus += "<div>";
		return returnStatus;
	}

	/**
	 * Converts the displayed operand and memory slots 0 to 4 of both mMA and mME from the current
	 * numericoTipox to the new type. It reads numericoTipox as the source, so callers must run it
	 * before assigning the new type. Both arrays need at least five entries.
	 */
	static void multiDataTypeConversion(numTipox numTipoxNew) {
		ixleTiaCalcWindow.currentCalcuNucleo.currentOperando.dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mMA[0].dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mMA[1].dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mMA[2].dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mMA[3].dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mMA[4].dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mME[0].dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mME[1].dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mME[2].dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mME[3].dataTypeConversion(numericoTipox, numTipoxNew);
		IxleTiaCalcMemoriesForm.mME[4].dataTypeConversion(numericoTipox, numTipoxNew);
	}

	public static void setSuitableUISettingForArPrecDataType() {
		if (numericoTipox==numTipox.numTipoxArPrec){
            // Radixes above 14 force floating point. Hexadecimal (16), or a custom radix of 15,
            // locks FloatPoint; decimal (10) or octal (8) leaves both choices open. Outside ArPrec
            // both items are disabled.
            if (viewRadix > 14) {
                floatingArPrec = true;
				floatMenuItem.setEnabled(false);
				fixedMenuItem.setEnabled(false);
				// If FixedPoint was selected, this programmatic select fires the listener for both
				// items. floatingArPrec is set true again, and the core values and status line are
				// refreshed.
				floatMenuItem.setSelected(true);
			}else{
				floatMenuItem.setEnabled(true);
				fixedMenuItem.setEnabled(true);
			};
		}else{
			floatMenuItem.setEnabled(false);
			fixedMenuItem.setEnabled(false);
		};
	}

	/**
	 * Called from the ArPrec deselect, where numericoTipox still holds ArPrec, so both items are
	 * disabled before the new type takes over.
	 */
	public static void disSuitableUISettingForArPrecDataType() {
		if (numericoTipox==numTipox.numTipoxArPrec){
				floatMenuItem.setEnabled(false);
				fixedMenuItem.setEnabled(false);
		};
	}
	
	/**
	 * Bits map in order to decimal 0x01, octal 0x02, hex 0x04, binary 0x08 and custom 0x10, and to
	 * Double 0x1, BigInt 0x2, XXLInt 0x4 and ArPrec 0x8. Example: changeMaskBase 0b000110 with
	 * reSetMaskBase 0b000100 disables octal, enables hexadecimal and leaves the other items alone.
	 */
	public static void disEnableChangeTipoConBase(
			int changeMaskBase, int reSetMaskBase, int changeMaskTipo, int reSetMaskTipo) {
		//bases: each bit set in the change mask applies the matching bit of the reset mask
		if ((changeMaskBase&0x01)==1) decimaMenuItem.setEnabled((reSetMaskBase&0x01)==1);		
		if ((changeMaskBase&0x02)==2) octaleMenuItem.setEnabled((reSetMaskBase&0x02)==2);
		if ((changeMaskBase&0x04)==4) hexdecMenuItem.setEnabled((reSetMaskBase&0x04)==4);
		if ((changeMaskBase&0x08)==8) binaryMenuItem.setEnabled((reSetMaskBase&0x08)==8);
		if ((changeMaskBase&0x10)==16) customMenuItem.setEnabled((reSetMaskBase&0x10)==16);
		//types
		if ((changeMaskTipo&0x1)==1) doubleMenuItem.setEnabled((reSetMaskTipo&0x1)==1);
		if ((changeMaskTipo&0x2)==2) bigIntMenuItem.setEnabled((reSetMaskTipo&0x2)==2);
		if ((changeMaskTipo&0x4)==4) xXLIntMenuItem.setEnabled((reSetMaskTipo&0x4)==4);
		if ((changeMaskTipo&0x8)==8) arPrecMenuItem.setEnabled((reSetMaskTipo&0x8)==8);
							
	}	

	/**
	 * Double disables all five radix items, while BigInt, XXLInt and ArPrec enable them. Every
	 * case enables all four data type items.
	 */
	public static void setSuitableChangeTipoConBase() {
			switch (numericoTipox) {
			case numTipoxDouble: {
				disEnableChangeTipoConBase(0b011111,0b000000,0b1111,0b1111);
				//disable all bases - enable all types
				break; }
			case numTipoxBigInt: {
				disEnableChangeTipoConBase(0b011111,0b011111,0b1111,0b1111);
				//        all 
				break; }
			case numTipoxXXLInt: {
				disEnableChangeTipoConBase(0b011111,0b011111,0b1111,0b1111);
				break; }
			case numTipoxArPrec: {
				disEnableChangeTipoConBase(0b011111,0b011111,0b1111,0b1111);
				break; }
			}
	}

	/**
	 * Does nothing on deselect. On select, the keyboard is disabled first and re-enabled only when
	 * no operand is displayed. viewRadix is set before the status text and reBasicaRePrecisa, so
	 * both use 10.
	 */
	public static void decimaMenuItemBehaviour(boolean deselected){	
		if (!deselected) {
			numericaRadix = numRadix.numRadixDecima; 
			//disKeyboardForMouse tutti
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
			// And Re-enable Keyboard only if no operand on Display
			if (!ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando)
				ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
			viewRadix = 10;	//Decimal
			ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
			ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();//reInit secondary var 
			ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
		};
	}
	/**
	 * Same flow as decimal with viewRadix 8; deselect does nothing.
	 */
	public static void octaleMenuItemBehaviour(boolean deselected){	
		if (!deselected) {
			numericaRadix = numRadix.numRadixOctale; 
			//disKeyboardForMouse Octal
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
			// And Re-enable Keyboard only if no operand on Display
			if (!ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando)
				ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
			viewRadix = 8;	//Octal
			ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
			ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();//reInit secondary var 
			ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
		};
	}
	/**
	 * Same flow as decimal with viewRadix 16; under ArPrec the listener then locks FloatPoint,
	 * since 16 is above 14.
	 */
	public static void hexdecMenuItemBehaviour(boolean deselected){	
		if (!deselected) {
			numericaRadix = numRadix.numRadixHexdec; 
			//disKeyboardForMouse Hexadecimal
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
			// And Re-enable Keyboard only if no operand on Display
			if (!ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando)
				ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
			viewRadix = 16;	//HexaDecimal
			ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
			ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();//reInit secondary var 
			ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
		};
	}
	/**
	 * Same flow as decimal with viewRadix 2; under ArPrec both float and fixed stay available.
	 */
	public static void binaryMenuItemBehaviour(boolean deselected){	
		if (!deselected) {
			numericaRadix = numRadix.numRadixBinary; 
			//disKeyboardForMouse Binary
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
			// And Re-enable Keyboard only if no operand on Display
			if (!ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando)
				ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
			viewRadix = 2;	//Binary
			ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
			ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();//reInit secondary var 
			ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
		};
	}

	/**
	 * On deselect, only params-frame field modification is locked. On select, viewRadix takes
	 * cRadix as it stands, so a cRadix of 15 shows Custom(15) and, under ArPrec, locks FloatPoint.
	 * The CRadix label and field are enabled after the general enable call.
	 */
	public static void customMenuItemBehaviour(boolean deselected){	
		if (deselected) {
			IxleTiaCalcParamsFrame.setSuitableFieldModificationDisabled();
		} else {					
			numericaRadix = numRadix.numRadixCustom;
			IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled(); //for param frame
			//disKeyboardForMouse Custom
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
			// And Re-enable Keyboard only if no operand on Display
			if (!ixleTiaCalcWindow.currentCalcuNucleo.isConsistOperando)
				ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
			viewRadix = IxleTiaCalcParamsForm.cRadix;	//Custom cRadix
			ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
			ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();//reInit secondary var 
			ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
			IxleTiaCalcParamsFrame.paramsForm.etichettaCRadix.setEnabled(true);
			IxleTiaCalcParamsFrame.paramsForm.fieldCRadix.setEnabled(true);
		};
	}

	/**
	 * Runs the deselect side of the current radix's behaviour. Checked case by case, the four
	 * fixed radixes do nothing, and Custom locks params field modification.
	 */
	public static void deselectCurrentNumericaRadix() {
		switch (numericaRadix) {
		case numRadixDecima: { decimaMenuItemBehaviour(true); break; } 
		case numRadixOctale: { octaleMenuItemBehaviour(true); break; }
		case numRadixHexdec: { hexdecMenuItemBehaviour(true); break; }
		case numRadixBinary: { binaryMenuItemBehaviour(true); break; }
		case numRadixCustom: { customMenuItemBehaviour(true); break; }
		default:
		}
	}

	/**
	 * On deselect, params-frame editing is locked and both keyboard parts and the constant keys
	 * are turned off. On select, the operand and memories are converted from the old type before
	 * numericoTipox changes.
	 */
	public static void doubleMenuItemBehaviour(boolean deselected){
		if (deselected){
			// and Reset everything!
			IxleTiaCalcParamsFrame.setSuitableFieldModificationDisabled();
				//disKeyboardForMouse tutti
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeybParz();
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
			ixleTiaCalcWindow._VSCCoreKeyboard.disKostanKeyboard();
		}else{
			//set newNumeric
			multiDataTypeConversion(numTipox.numTipoxDouble);
			numericoTipox = numTipox.numTipoxDouble;
				
			IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();
			
			ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
						
			ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeybParz();
			ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
				
			// Double allows only decimal: all radix items are disabled, all type items stay
			// enabled, and the radix is reset to decimal below.
			disEnableChangeTipoConBase(0b011111,0b000000,0b1111,0b1111);
			//disable all bases - enable all types
				
			numericaRadix = numRadix.numRadixDecima; 
			viewRadix = 10;
			ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();//reInit secondary var 
			
			// If another radix was selected, this fires that item's DESELECTED and decimal's
			// SELECTED through the listener, which runs decimaMenuItemBehaviour. A disabled item
			// can still be selected programmatically.
			decimaMenuItem.setSelected(true);
				
				//trennare la tastiera fino alla nuova partenza  
	   		ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeybParz();
			ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
			ixleTiaCalcWindow._VSCCoreKeyboard.enaKostanKeyboard();
		};
		// Runs on both the deselect and select paths. Double's item stays selected while main
		// builds the menus, so no build-time event reaches this line.
		ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
	}

	/**
	 * On select, converts from the old type, enables all radix items and leaves the type items
	 * unchanged. The radix in use is kept, so coming from Double the decimal radix stays.
	 */
	public static void bigIntMenuItemBehaviour(boolean deselected){	
		if (deselected){
			// and Reset everything!
			IxleTiaCalcParamsFrame.setSuitableFieldModificationDisabled();
				//disKeyboardForMouse tutti
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeybParz();
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
		}else{
			//set newNumeric
			multiDataTypeConversion(numTipox.numTipoxBigInt);
			numericoTipox = numTipox.numTipoxBigInt;
			
			IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();
			
			ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
						//trennare la tastiera fino alla nuova partenza  
				
	   		ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeybParz();
			ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
				
			ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();
			disEnableChangeTipoConBase(0b011111,0b011111,0b0000,0b0000);
			//            enable all bases
		};
		// Guards against the deselect events fired while main builds the menus, which come before
		// main sets windowReady and creates the core.
		if (IxleTiaCalcWindow.windowReady) ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
		
	}

	/**
	 * Same flow as BigInt, with the RadixXXL label and field of the params form enabled after the
	 * general enable call.
	 */
	public static void xXLIntMenuItemBehaviour(boolean deselected){
		if (deselected){
			// and Reset everything!
			IxleTiaCalcParamsFrame.setSuitableFieldModificationDisabled();
				//disKeyboardForMouse tutti
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeybParz();
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
		}else{
			//set newNumeric
			multiDataTypeConversion(numTipox.numTipoxXXLInt);
			numericoTipox = numTipox.numTipoxXXLInt;
			
			IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();
			
			ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
						//trennare la tastiera fino alla nuova partenza  
			ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeybParz();
			ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
				
			disEnableChangeTipoConBase(0b011111,0b011111,0b0000,0b0000);
			//            enable all bases
			ixleTiaCalcWindow.currentCalcuNucleo.reBasicaRePrecisa();
			
			IxleTiaCalcParamsFrame.paramsForm.etichettaRadixXXL.setEnabled(true);
			IxleTiaCalcParamsFrame.paramsForm.fieldRadixXXL.setEnabled(true);
		};
		if (IxleTiaCalcWindow.windowReady) ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
		
	}
	
	
	/**
	 * On deselect, float/fixed are disabled while numericoTipox is still ArPrec, and the constant
	 * keys are turned off. On select, the constant keys come back and the float/fixed state
	 * follows the current viewRadix: binary (2) leaves both choices open, while hexadecimal (16)
	 * locks FloatPoint.
	 */
	public static void arPrecMenuItemBehaviour(boolean deselected){	
		if (deselected){
			IxleTiaCalcParamsFrame.setSuitableFieldModificationDisabled();
				//disKeyboardForMouse tutti
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeybParz();
			ixleTiaCalcWindow._VSCCoreKeyboard.disSuitableInputCoreKeyboard();
				
			disSuitableUISettingForArPrecDataType();
			ixleTiaCalcWindow._VSCCoreKeyboard.disKostanKeyboard();
		}else{
			multiDataTypeConversion(numTipox.numTipoxArPrec);
			numericoTipox = numTipox.numTipoxArPrec;
			
			IxleTiaCalcParamsFrame.setSuitableFieldModificationEnabled();
			ixleTiaCalcWindow.statusTextPane.setText(getStatusLabels());
			//trennare la tastiera fino alla nuova partenza  
			ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeybParz();
			ixleTiaCalcWindow._VSCCoreKeyboard.setSuitableInputCoreKeyboard();
	   		ixleTiaCalcWindow._VSCCoreKeyboard.enaKostanKeyboard();
			setSuitableUISettingForArPrecDataType();
			                       	
			disEnableChangeTipoConBase(0b011111,0b011111,0b0000,0b0000);
			//            enable all bases
		};
		// The same windowReady guard as BigInt, needed because ArPrec's item is deselected while
		// main builds the menus.
		if (IxleTiaCalcWindow.windowReady) ixleTiaCalcWindow.currentCalcuNucleo.allPackedAndValidated();
	}

	/**
	 * Runs the deselect handling that the listener would run for the current type, then calls
	 * setSelected(false) on that type's item. numericoTipox itself is left unchanged.
	 */
	public static void deselectCurrentNumericoTipox() {
		switch (numericoTipox) {
		case numTipoxDouble: { doubleMenuItemBehaviour(true); doubleMenuItem.setSelected(false); break; } 
		case numTipoxBigInt: { bigIntMenuItemBehaviour(true); bigIntMenuItem.setSelected(false); break; }
		case numTipoxXXLInt: { xXLIntMenuItemBehaviour(true); xXLIntMenuItem.setSelected(false); break; }		
		case numTipoxArPrec: { arPrecMenuItemBehaviour(true); arPrecMenuItem.setSelected(false); break; }
		default:
		}			
	}	
	
}
