/*
 * Builds and shows a small, non-editable HTML window of documentation and contact links, opening a
 * clicked link through the platform's desktop handler. The constructor does all the work and ends
 * by making the window visible, so creating an instance is what shows it. The frame and scroll
 * pane are kept in static fields, so each new instance replaces the ones the previous instance
 * stored.
 */
package it.ixletia.calculator;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * This frame provides the links to the documentation
 */
public final class IxleTiaCalcDocsFrame {

    /**
     * Static and overwritten by every constructor call; the scroll listener reads docsScrollPane
     * through this field, so it always looks at the pane built most recently.
     */
    public static JFrame docsFrame;
    public static JScrollPane docsScrollPane;
    public static boolean isLicenseActive = false;
    public static boolean isLicenseChoise = false;
    public static final class Lock { }
    public static final IxleTiaCalcDocsFrame.Lock lock = new IxleTiaCalcDocsFrame.Lock();
    
    // Constructor to create  (show) the window
    public IxleTiaCalcDocsFrame() {
        // Each text pane width is the panel width minus a margin: minimum 200 - 25 = 175,
        // preferred 300 - 75 = 225, maximum 500 - 50 = 450.
        final int docsFrameMinWidth = 250;
        final int docsPanelMinWidth = 200;
        final int docsTextPaneMinWidth = docsPanelMinWidth - 25;
        
        final int docsFramePreWidth = 350;
        final int docsPanelPreWidth = 300;
        final int docsTextPanePreWidth = docsPanelPreWidth - 75;
        
        final int docsFrameMaxWidth = 550;
        final int docsPanelMaxWidth = 500;
        final int docsTextPaneMaxWidth = docsPanelMaxWidth - 50;
        
        // Text pane heights all use a margin of 50 below the panel height: 100 - 50 = 50, 200 - 50
        // = 150 and 450 - 50 = 400.
        final int docsFrameMinHeight = 150;
        final int docsPanelMinHeight = 100;
        final int docsTextPaneMinHeight = docsPanelMinHeight - 50;
        
        final int docsFramePreHeight = 300;
        final int docsPanelPreHeight = 200;
        final int docsTextPanePreHeight = docsPanelPreHeight - 50;
        
        final int docsFrameMaxHeight = 500;
        final int docsPanelMaxHeight = 450;
        final int docsTextPaneMaxHeight = docsPanelMaxHeight - 50;

        // Declare all the parts
        docsFrame = new JFrame("IxleTiaCalc 0.4.0.0.0 201606202329 - License: IxleTiaFreePerUse v1.6 201604162129");
        // The frame stays hidden while its parts are added and packed, and is shown only by the
        // last line of the constructor.
        docsFrame.setVisible(false);
        // DISPOSE_ON_CLOSE frees only this window, so closing it leaves the rest of the
        // application running.
        docsFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        docsFrame.setSize(new Dimension(docsFramePreWidth,docsFramePreHeight));
        docsFrame.setMinimumSize(new Dimension(docsFrameMinWidth,docsFrameMinHeight));
        docsFrame.setMaximumSize(new Dimension(docsFrameMaxWidth,docsFrameMaxHeight));
        docsFrame.setPreferredSize(new Dimension(docsFramePreWidth,docsFramePreHeight));
        // panel
        JPanel docsPanel = new JPanel();
        docsPanel.setMinimumSize(new Dimension(docsPanelMinWidth,docsPanelMinHeight));
        docsPanel.setMaximumSize(new Dimension(docsPanelMaxWidth,docsPanelMaxHeight));
        docsPanel.setPreferredSize(new Dimension(docsPanelPreWidth,docsPanelPreHeight));
        // text pane area
        JTextPane docsTextPane = new JTextPane();
        docsTextPane.setMinimumSize(new Dimension(docsTextPaneMinWidth,docsTextPaneMinHeight));
        docsTextPane.setMaximumSize(new Dimension(docsTextPaneMaxWidth,docsTextPaneMaxHeight));
        docsTextPane.setPreferredSize(new Dimension(docsTextPanePreWidth,docsTextPanePreHeight));
        docsTextPane.setEditable(false);
        // Giving the pane the frame's background makes the links read as part of the window rather
        // than as an edit box.
        docsTextPane.setBackground(docsFrame.getBackground());
        docsTextPane.setContentType("text/html");
        docsTextPane.setSize(300, 200);
        
        // Create the Scroll pane area
	docsScrollPane = new JScrollPane(docsTextPane,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        // Prints the bottom of the visible area (value plus extent) beside the maximum; the two
        // match at the end, e.g. value 100, extent 150 and maximum 250 print "Value: 250 Max:
        // 250".
        AdjustmentListener adjustmentListener = new AdjustmentListener() {
                        public void adjustmentValueChanged(AdjustmentEvent e) {
                                int extent = docsScrollPane.getVerticalScrollBar().getModel().getExtent();
                                System. out.println("Value: "
                                                + (docsScrollPane.getVerticalScrollBar().getValue() + extent)
                                                + " Max: " + docsScrollPane.getVerticalScrollBar().getMaximum());
                        }
                };
        docsScrollPane.getVerticalScrollBar().addAdjustmentListener(adjustmentListener);
        docsScrollPane.setMaximumSize(new Dimension(docsPanelMaxWidth,docsPanelMaxHeight));
        docsScrollPane.setMinimumSize(new Dimension(docsPanelMinWidth,docsPanelMinHeight));
        docsScrollPane.setPreferredSize(new Dimension(docsPanelPreWidth,docsPanelPreHeight));
        docsScrollPane.setViewportView(docsTextPane);
        docsPanel.add(docsScrollPane);
        // Both borders use the frame colour, so the text is inset 5 + 30 = 35 pixels on every side
        // without any visible line.
        docsTextPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(docsFrame.getBackground(), 5),
                BorderFactory.createLineBorder(docsFrame.getBackground(), 30)));
        docsFrame.add(docsPanel, BorderLayout.NORTH);
        // With the "text/html" content type set above, this string is parsed as HTML and its
        // anchors become links that fire hyperlink events.
        docsTextPane.setText(
        "<div align=\"center\">" +
        "the <a href='http://docs.example/upfiles/IxleTiaCalc/IxleTiaCalc%20User%20Manual%20current%20revision%20-%20ENG.pdf' title='IxleTiaCalc User Manual'>User Manual</a><br>" +
        " il <a href='http://docs.example/upfiles/IxleTiaCalc/IxleTiaCalc%20User%20Manual%20current%20revision%20-%20ITA.pdf' title='Manuale Utente del IxleTiaCalc'>Manuale Utente</a><br>" +
        " <a href='http://docs.example' title='The website'>wwww.docs.example</a><br>" +
        "<a href=\"mailto:calc@mail.example\"> mailto:calc@mail.example </a><br>" +
        "<a href='https://videos.example/channel/videos/' target='_parent'> IxleTiaCalc Youtube page</a><br>" +
        "<a title='IxleTiaCalc Blog' href='https://blog.example'    target='_blank'> IxleTiaCalc Blog</a>" +
        "<div>");
        // Only ACTIVATED events, which come from a click, open anything; hover events such as
        // ENTERED and EXITED pass through with no effect.
        docsTextPane.addHyperlinkListener(new HyperlinkListener() {
                public void hyperlinkUpdate(HyperlinkEvent hle) {
                        if (HyperlinkEvent.EventType.ACTIVATED.equals(hle.getEventType())) {
                                // The URL is printed before the open is attempted, so it still
                                // appears on the console if opening fails.
                                System.out.println(hle.getURL());
                                // Any failure to open the browser or mail client, a platform
                                // with no desktop support included, is printed and ignored, so
                                // the window stays usable.
                                try {
                                        Desktop desktop = Desktop.getDesktop();
                                        desktop.browse(hle.getURL().toURI());
                                } catch (Exception ex) {
                                        ex.printStackTrace();
                                }
                        }
                }
        });
        docsFrame.validate();
        // pack() resizes the frame to its contents' preferred sizes, so it replaces the size given
        // by setSize above.
        docsFrame.pack();

        // Places the window's top-left corner at 235, 235 pixels in screen coordinates, whatever
        // the screen size.
        docsFrame.setLocation(new Point(235,235));
                
        docsFrame.setVisible(true);
    }
}
