package pt.elrerio.estig.wiimandoplus.gui;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The frame is its own ActionListener, so one handler serves every key; it can tell the keys apart
 * only because each field holds a distinct JButton instance, compared with ==.
 */
public class VirtualKeyboard extends JFrame implements ActionListener {

	/**
	 * A fixed id is used for this Serializable frame instead of one computed from the class
	 * structure, so small edits to the class leave it unchanged.
	 */
	private static final long serialVersionUID = -4589405030088311918L;
	/**
	 * Set once in initialize and used by every key branch; it is never null once construction
	 * succeeds, because a failure to create it aborts the constructor.
	 */
	Robot robot;
	/**
	 * Digit row; each field already holds its own button before initialize runs, so initialize
	 * only has to configure it and add it to the frame.
	 */
	private JButton jButton0 = new JButton();
	private JButton jButton1 = new JButton();
	private JButton jButton2 = new JButton();
	private JButton jButton3 = new JButton();
	private JButton jButton4 = new JButton();
	private JButton jButton5 = new JButton();
	private JButton jButton6 = new JButton();
	private JButton jButton7 = new JButton();
	private JButton jButton8 = new JButton();
	private JButton jButton9 = new JButton();
	
	/**
	 * The letter fields follow QWERTY order, but where each key appears comes only from the x
	 * coordinate set in initialize, not from the order of these declarations.
	 */
	private JButton jbq = new JButton();
	private JButton jbw = new JButton();
	private JButton jbe = new JButton();
	private JButton jbr = new JButton();
	private JButton jbt = new JButton();
	private JButton jby = new JButton();
	private JButton jbu = new JButton();
	private JButton jbi = new JButton();
	private JButton jbo = new JButton();
	private JButton jbp = new JButton();

	private JButton jba = new JButton();
	private JButton jbs = new JButton();
	private JButton jbd = new JButton();
	private JButton jbf = new JButton();
	private JButton jbg = new JButton();	
	private JButton jbh = new JButton();
	private JButton jbj = new JButton();
	private JButton jbk = new JButton();
	private JButton jbl = new JButton();
	/**
	 * The last key of the home row sends the minus key; with capslock on it is relabelled "_" and
	 * sent with Shift.
	 */
	private JButton jbhifen = new JButton();
	
	private JButton jbz = new JButton();
	private JButton jbx = new JButton();
	private JButton jbc = new JButton();
	private JButton jbv = new JButton();
	private JButton jbb = new JButton();	
	private JButton jbn = new JButton();
	private JButton jbm = new JButton();
	private JButton jbvirgula = new JButton();
	private JButton jbponto = new JButton();
	/**
	 * The slash key always sends Shift+7 and is left out of inverteBotoes, so its label stays "/"
	 * in both modes.
	 */
	private JButton jbbarra = new JButton();
	
	/**
	 * Bottom row: jbcaps only toggles state, and the rest send space, backspace or fixed strings;
	 * none of these six reads capslock when sending.
	 */
	private JButton jbcaps = new JButton();
	private JButton jbespaco = new JButton();
	private JButton jbhttp = new JButton();
	private JButton jbwww = new JButton();
	private JButton jbcom = new JButton();
	private JButton jbpt = new JButton();
	private JButton jbback = new JButton();
	
	/**
	 * True while shifted mode is on; actionPerformed reads it for each single-character key and
	 * mudaBotao reads it for labels. Code that sets this public field directly must then call
	 * inverteBotoes, or the labels will show the other mode.
	 */
	public boolean capslock = false;

	
	/**
	  * This is the default constructor
	  */
	public VirtualKeyboard() throws HeadlessException {
		 super();
		 // Leaves the frame built but hidden, so callers such as main must call setVisible. If
		 // initialize throws IllegalStateException, no instance is returned.
		 initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// With a null layout each button keeps exactly the bounds given below, and nothing is
		// moved or resized when the frame changes size.
		this.getContentPane().setLayout(null);
		// The 668-pixel width leaves room for the widest rows, which end at x = 585 + 67 = 652.
		this.setSize(new Dimension(668, 214));
		this.setTitle("Teclado Virtual para Comando Wii");
		// A window that cannot take focus leaves keyboard focus with the application being typed
		// into, so the keystrokes from the Robot reach that application instead of this frame.
		this.setFocusableWindowState(false);
		this.setFocusable(false);
		this.enableInputMethods(false);
		// Keeps the keys visible above other windows, including the focused one that receives the
		// typing.
		this.setAlwaysOnTop(true);
		// When the platform does not allow low-level input control, the keyboard cannot type, so
		// the AWTException is passed on and no keyboard is made.
		try {
			this.robot = new Robot();
		} catch (AWTException e) {
			// Wrapping in an unchecked exception keeps AWTException out of the constructor's
			// signature; the original exception becomes the cause.
			throw new IllegalStateException(e);
		} 
		
		
		
        // Digit row at y = 0: keys are placed every 65 pixels but are 67 wide, so neighbours
        // overlap by 2 pixels; for example, jButton1 spans x 0 to 67 and jButton2 starts at 65.
        // The 0 key sits last, at x = 585.
        jButton0.setText("0");
        jButton0.setBounds(new Rectangle(585, 0, 67, 36));
        // setSize after setBounds replaces the width and height but keeps the location, so the
        // size given on this line is the one each button ends up with.
        jButton0.setSize(new Dimension(67, 36));
        jButton0.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton0.addActionListener(this);
        
        // Replaces the instance made by the field initializer; this must stay before
        // addActionListener and this.add, so the object shown is the same one actionPerformed
        // compares against.
        jButton1 = new JButton();
        // The 47 by 26 size here is overridden two lines down, so this button ends up 67 by 36 at
        // (0, 0).
        jButton1.setBounds(new Rectangle(0, 0, 47, 26));
        jButton1.setSize(new Dimension(67, 36));
        jButton1.setText("1");
        jButton1.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton1.addActionListener(this);
        
        jButton2 = new JButton();
        jButton2.setBounds(new Rectangle(65, 0, 67, 36));
        jButton2.setSize(new Dimension(67, 36));
        jButton2.setText("2");
        jButton2.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton2.addActionListener(this);
        

        
        jButton3.setBounds(new Rectangle(130, 0, 67, 36));
        jButton3.setSize(new Dimension(67, 36));
        jButton3.setText("3");
        jButton3.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton3.addActionListener(this);
        
        jButton4.setBounds(new Rectangle(195, 0, 67, 36));
        jButton4.setSize(new Dimension(67, 36));
        jButton4.setText("4");
        jButton4.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton4.addActionListener(this);
        
        jButton5.setBounds(new Rectangle(260, 0, 67, 36));
        jButton5.setSize(new Dimension(67, 36));
        jButton5.setText("5");
        jButton5.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton5.addActionListener(this);
        
        jButton6.setBounds(new Rectangle(325, 0, 67, 36));
        jButton6.setSize(new Dimension(67, 36));
        jButton6.setText("6");
        jButton6.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton6.addActionListener(this);
        
        jButton7.setBounds(new Rectangle(390, 0, 67, 36));
        jButton7.setSize(new Dimension(67, 36));
        jButton7.setText("7");
        jButton7.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton7.addActionListener(this);
        
        jButton8.setBounds(new Rectangle(455, 0, 67, 36));
        jButton8.setSize(new Dimension(67, 36));
        jButton8.setText("8");
        jButton8.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton8.addActionListener(this);
        
        jButton9.setBounds(new Rectangle(520, 0, 67, 36));
        jButton9.setSize(new Dimension(67, 36));
        jButton9.setText("9");
        jButton9.setFont(new Font("Arial", Font.PLAIN, 24));
        jButton9.addActionListener(this);
       
        
        // Second row at y = 35; rows are 36 high, so each row overlaps the one above by one pixel.
        jbq.setBounds(new Rectangle(0, 35, 67, 36));
        jbq.setSize(new Dimension(67, 36));
        jbq.setText("q");
        jbq.setFont(new Font("Arial", Font.PLAIN, 24));
        jbq.addActionListener(this);
        
        jbw.setBounds(new Rectangle(65, 35, 67, 36));
        jbw.setSize(new Dimension(67, 36));
        jbw.setText("w");
        jbw.setFont(new Font("Arial", Font.PLAIN, 24));
        jbw.addActionListener(this);
        

        
        jbe.setBounds(new Rectangle(130, 35, 67, 36));
        jbe.setSize(new Dimension(67, 36));
        jbe.setText("e");
        jbe.setFont(new Font("Arial", Font.PLAIN, 24));
        jbe.addActionListener(this);
        
        jbr.setBounds(new Rectangle(195, 35, 67, 36));
        jbr.setSize(new Dimension(67, 36));
        jbr.setText("r");
        jbr.setFont(new Font("Arial", Font.PLAIN, 24));
        jbr.addActionListener(this);
        
        jbt.setBounds(new Rectangle(260, 35, 67, 36));
        jbt.setSize(new Dimension(67, 36));
        jbt.setText("t");
        jbt.setFont(new Font("Arial", Font.PLAIN, 24));
        jbt.addActionListener(this);
        
        jby.setBounds(new Rectangle(325, 35, 67, 36));
        jby.setSize(new Dimension(67, 36));
        jby.setText("y");
        jby.setFont(new Font("Arial", Font.PLAIN, 24));
        jby.addActionListener(this);
        
        // The 65 by 35 bounds are replaced by setSize, giving this key the same 67 by 36 as its
        // neighbours.
        jbu.setBounds(new Rectangle(390, 35, 65, 35));
        jbu.setSize(new Dimension(67, 36));
        jbu.setText("u");
        jbu.setFont(new Font("Arial", Font.PLAIN, 24));
        jbu.addActionListener(this);
        
        jbi.setBounds(new Rectangle(455, 35, 67, 36));
        jbi.setSize(new Dimension(67, 36));
        jbi.setText("i");
        jbi.setFont(new Font("Arial", Font.PLAIN, 24));
        jbi.addActionListener(this);
        
        jbo.setBounds(new Rectangle(520, 35, 67, 36));
        jbo.setSize(new Dimension(67, 36));
        jbo.setText("o");
        jbo.setFont(new Font("Arial", Font.PLAIN, 24));
        jbo.addActionListener(this);
        
        jbp.setBounds(new Rectangle(585, 35, 67, 36));
        jbp.setSize(new Dimension(67, 36));
        jbp.setText("p");
        jbp.setFont(new Font("Arial", Font.PLAIN, 24));
        jbp.addActionListener(this);
        
        
        

        
        // Third row at y = 70; as with jbu, setSize turns these 65 by 35 bounds into 67 by 36.
        jba.setBounds(new Rectangle(0, 70, 65, 35));
        jba.setSize(new Dimension(67, 36));
        jba.setText("a");
        jba.setFont(new Font("Arial", Font.PLAIN, 24));
        jba.addActionListener(this);
        
        jbs.setBounds(new Rectangle(65, 70, 67, 36));
        jbs.setSize(new Dimension(67, 36));
        jbs.setText("s");
        jbs.setFont(new Font("Arial", Font.PLAIN, 24));
        jbs.addActionListener(this);
        

        
        jbd.setBounds(new Rectangle(130, 70, 67, 36));
        jbd.setSize(new Dimension(67, 36));
        jbd.setText("d");
        jbd.setFont(new Font("Arial", Font.PLAIN, 24));
        jbd.addActionListener(this);
        
        jbf.setBounds(new Rectangle(195, 70, 67, 36));
        jbf.setSize(new Dimension(67, 36));
        jbf.setText("f");
        jbf.setFont(new Font("Arial", Font.PLAIN, 24));
        jbf.addActionListener(this);
        
        jbg.setBounds(new Rectangle(260, 70, 67, 36));
        jbg.setSize(new Dimension(67, 36));
        jbg.setText("g");
        jbg.setFont(new Font("Arial", Font.PLAIN, 24));
        jbg.addActionListener(this);
        
        jbh.setBounds(new Rectangle(325, 70, 67, 36));
        jbh.setSize(new Dimension(67, 36));
        jbh.setText("h");
        jbh.setFont(new Font("Arial", Font.PLAIN, 24));
        jbh.addActionListener(this);
        
        jbj.setBounds(new Rectangle(390, 70, 67, 36));
        jbj.setSize(new Dimension(67, 36));
        jbj.setText("j");
        jbj.setFont(new Font("Arial", Font.PLAIN, 24));
        jbj.addActionListener(this);
        
        jbk.setBounds(new Rectangle(455, 70, 67, 36));
        jbk.setSize(new Dimension(67, 36));
        jbk.setText("k");
        jbk.setFont(new Font("Arial", Font.PLAIN, 24));
        jbk.addActionListener(this);
        
        jbl.setBounds(new Rectangle(520, 70, 67, 36));
        jbl.setSize(new Dimension(67, 36));
        jbl.setText("l");
        jbl.setFont(new Font("Arial", Font.PLAIN, 24));
        jbl.addActionListener(this);
        
        // The minus key takes the slot after l, at x = 585, so this row ends level with the rows
        // above.
        jbhifen.setBounds(new Rectangle(585, 70, 67, 36));
        jbhifen.setSize(new Dimension(67, 36));
        jbhifen.setText("-");
        jbhifen.setFont(new Font("Arial", Font.PLAIN, 24));
        jbhifen.addActionListener(this);
        
        
        
        // Fourth row at y = 105; its last three slots hold comma, period and slash.
        jbz.setBounds(new Rectangle(0, 105, 67, 36));
        jbz.setSize(new Dimension(67, 36));
        jbz.setText("z");
        jbz.setFont(new Font("Arial", Font.PLAIN, 24));
        jbz.addActionListener(this);
        
        jbx.setBounds(new Rectangle(65, 105, 67, 36));
        jbx.setSize(new Dimension(67, 36));
        jbx.setText("x");
        jbx.setFont(new Font("Arial", Font.PLAIN, 24));
        jbx.addActionListener(this);
        

        
        jbc.setBounds(new Rectangle(130, 105, 67, 36));
        jbc.setSize(new Dimension(67, 36));
        jbc.setText("c");
        jbc.setFont(new Font("Arial", Font.PLAIN, 24));
        jbc.addActionListener(this);
        
        jbv.setBounds(new Rectangle(195, 105, 67, 36));
        jbv.setSize(new Dimension(67, 36));
        jbv.setText("v");
        jbv.setFont(new Font("Arial", Font.PLAIN, 24));
        jbv.addActionListener(this);
        
        jbb.setBounds(new Rectangle(260, 105, 67, 36));
        jbb.setSize(new Dimension(67, 36));
        jbb.setText("b");
        jbb.setFont(new Font("Arial", Font.PLAIN, 24));
        jbb.addActionListener(this);
        
        jbn.setBounds(new Rectangle(325, 105, 67, 36));
        jbn.setSize(new Dimension(67, 36));
        jbn.setText("n");
        jbn.setFont(new Font("Arial", Font.PLAIN, 24));
        jbn.addActionListener(this);
        
        jbm.setBounds(new Rectangle(390, 105, 67, 36));
        jbm.setSize(new Dimension(67, 36));
        jbm.setText("m");
        jbm.setFont(new Font("Arial", Font.PLAIN, 24));
        jbm.addActionListener(this);
        
        jbvirgula.setBounds(new Rectangle(455, 105, 65, 35));
        jbvirgula.setSize(new Dimension(67, 36));
        jbvirgula.setText(",");
        jbvirgula.setFont(new Font("Arial", Font.PLAIN, 24));
        jbvirgula.addActionListener(this);
        
        jbponto.setBounds(new Rectangle(520, 105, 67, 36));
        jbponto.setSize(new Dimension(67, 36));
        jbponto.setText(".");
        jbponto.setFont(new Font("Arial", Font.PLAIN, 24));
        jbponto.addActionListener(this);
        
        jbbarra.setBounds(new Rectangle(585, 105, 67, 36));
        jbbarra.setSize(new Dimension(67, 36));
        jbbarra.setText("/");
        jbbarra.setFont(new Font("Arial", Font.PLAIN, 24));
        jbbarra.addActionListener(this);
        
        
        
        // Bottom row at y = 140 uses wider keys with a 17-point font; each key starts a pixel or
        // two before the previous one ends, for example jbcaps covers 0 to 115 and jbespaco starts
        // at 113.
        jbcaps.setBounds(new Rectangle(0, 140, 115, 35));
        jbcaps.setSize(new Dimension(115, 36));
        jbcaps.setText("Caps Lock");
        jbcaps.setFont(new Font("Arial", Font.PLAIN, 17));
        jbcaps.addActionListener(this);
        
        // The space bar carries no text; it is the 185-pixel key spanning x 113 to 298.
        jbespaco.setBounds(new Rectangle(113, 140, 185, 36));
        jbespaco.setSize(new Dimension(185, 36));
        jbespaco.setText("");
        jbespaco.setFont(new Font("Arial", Font.PLAIN, 24));
        // Alignment values are hints read by some layout managers; with the null layout used here,
        // the button's position comes only from its bounds.
        jbespaco.setAlignmentY(0.0f);
        jbespaco.setAlignmentX(0.5f);
        jbespaco.addActionListener(this);
        
        jbhttp.setBounds(new Rectangle(297, 140, 80, 36));
        // setSize trims the width to 79, so this key spans x 297 to 376 and the next key starts at
        // 375.
        jbhttp.setSize(new Dimension(79, 36));
        jbhttp.setText("http://");
        jbhttp.setFont(new Font("Arial", Font.PLAIN, 17));
        jbhttp.addActionListener(this);

        jbwww.setBounds(new Rectangle(375, 140, 75, 36));
        jbwww.setSize(new Dimension(75, 36));
        jbwww.setText("www.");
        jbwww.setFont(new Font("Arial", Font.PLAIN, 17));
        jbwww.addActionListener(this);
        
        jbcom.setBounds(new Rectangle(449, 140, 70, 36));
        jbcom.setSize(new Dimension(70, 36));
        jbcom.setText(".com");
        jbcom.setFont(new Font("Arial", Font.PLAIN, 17));
        jbcom.addActionListener(this);
        
        jbpt.setBounds(new Rectangle(518, 140, 57, 36));
        jbpt.setSize(new Dimension(57, 36));
        jbpt.setText(".pt");
        jbpt.setFont(new Font("Arial", Font.PLAIN, 17));
        jbpt.addActionListener(this);
        
        jbback.setBounds(new Rectangle(574, 140, 75, 36));
        // The final width of 78 puts the right edge at 574 + 78 = 652, level with the rows above.
        jbback.setSize(new Dimension(78, 36));
        jbback.setText("Back");
        jbback.setFont(new Font("Arial", Font.PLAIN, 17));
        jbback.addActionListener(this);

        // Buttons are added only after they are configured; the order of the add calls sets each
        // button's z-order, which matters only in the thin strips where neighbours overlap.
        this.add(jButton0, null);
        this.add(jButton1, null);
        this.add(jButton2, null);
        this.add(jButton3, null);
        this.add(jButton4, null);
        this.add(jButton5, null);
        this.add(jButton6, null);
        this.add(jButton7, null);
        this.add(jButton8, null);
        this.add(jButton9, null);
        
        this.add(jbq, null);
        this.add(jbw, null);
        this.add(jbe, null);
        this.add(jbr, null);
        this.add(jbt, null);
        this.add(jby, null);
        this.add(jbu, null);
        this.add(jbi, null);
        this.add(jbo, null);
        this.add(jbp, null);        
        
        this.add(jba, null);
        this.add(jbs, null);
        this.add(jbd, null);
        this.add(jbf, null);
        this.add(jbg, null);
        this.add(jbh, null);
        this.add(jbj, null);
        this.add(jbk, null);
        this.add(jbl, null);
        this.add(jbhifen, null);
        
        this.add(jbz, null);
        this.add(jbx, null);
        this.add(jbc, null);
        this.add(jbv, null);
        this.add(jbb, null);
        this.add(jbn, null);
        this.add(jbm, null);
        this.add(jbvirgula, null);
        this.add(jbponto, null);
        this.add(jbbarra, null);
        
        this.add(jbcaps, null);
        this.add(jbespaco, null);
        this.add(jbhttp, null);
        this.add(jbwww, null);
        this.add(jbcom, null);
        this.add(jbpt, null);
        this.add(jbback, null);
	}
	
	 /**
	  * Builds and shows the frame on the event dispatch thread, as Swing requires, and closing the
	  * window ends the JVM because of EXIT_ON_CLOSE.
	  */
	 public static void main(String[] args) {
		 SwingUtilities.invokeLater(new Runnable() {

	           public void run() {
	                // If no Robot can be created, the constructor throws inside run and no window
	                // appears.
	                VirtualKeyboard thisClass = new VirtualKeyboard();
	                thisClass.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	                thisClass.setVisible(true);
	           }
	     });
	 }
	 
	/**
	 * Runs on the event dispatch thread for each click on any button. The tests are separate ifs
	 * rather than else-if, so each event is checked against every button, but only the one branch
	 * whose button is the source matches. Single-character keys share one pattern: press Shift
	 * first when capslock is on, press and release the key, then release Shift last, so the target
	 * sees the key while Shift is down and Shift is not left held.
	 */
	@Override
	public void actionPerformed(ActionEvent arg) {
		
		
		// Example: with capslock on, clicking the 0 key sends Shift down, 0 down, 0 up, Shift up;
		// in that mode the key is labelled "=".
		if(arg.getSource() == jButton0){
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_0);
			    robot.keyRelease(KeyEvent.VK_0);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			// Plain mode sends one press and one release of the same key code, with no modifier.
			robot.keyPress(KeyEvent.VK_0);
            robot.keyRelease(KeyEvent.VK_0);
			}
		}
		if (arg.getSource()==jButton1) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_1);
			    robot.keyRelease(KeyEvent.VK_1);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_1);
            robot.keyRelease(KeyEvent.VK_1);
			}		 
		}
		if (arg.getSource()==jButton2) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_2);
			    robot.keyRelease(KeyEvent.VK_2);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_2);
            robot.keyRelease(KeyEvent.VK_2);
			}	
		}
		if (arg.getSource()==jButton3)
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_3);
			    robot.keyRelease(KeyEvent.VK_3);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_3);
            robot.keyRelease(KeyEvent.VK_3);
			}	
		}
		if (arg.getSource()==jButton4) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_4);
			    robot.keyRelease(KeyEvent.VK_4);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_4);
            robot.keyRelease(KeyEvent.VK_4);
			}	
		}
		if (arg.getSource()==jButton5) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_5);
			    robot.keyRelease(KeyEvent.VK_5);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_5);
            robot.keyRelease(KeyEvent.VK_5);
			}
		}
		if (arg.getSource()==jButton6)
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_6);
			    robot.keyRelease(KeyEvent.VK_6);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_6);
            robot.keyRelease(KeyEvent.VK_6);
			}
		}
		if (arg.getSource()==jButton7) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_7);
			    robot.keyRelease(KeyEvent.VK_7);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_7);
            robot.keyRelease(KeyEvent.VK_7);
			}

		}
		if (arg.getSource()==jButton8) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_8);
			    robot.keyRelease(KeyEvent.VK_8);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_8);
            robot.keyRelease(KeyEvent.VK_8);
			}		
		}
		if (arg.getSource()==jButton9) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_9);
			    robot.keyRelease(KeyEvent.VK_9);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_9);
            robot.keyRelease(KeyEvent.VK_9);
			}	
		}
		

		// Letter keys send the same virtual key code in both modes, because the code names a
		// physical key; only the Shift press decides whether the target receives a capital.
		if (arg.getSource()==jbq) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_Q);
			    robot.keyRelease(KeyEvent.VK_Q);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_Q);
            robot.keyRelease(KeyEvent.VK_Q);
			}		
			
		}
		if (arg.getSource()==jbw)
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_W);
			    robot.keyRelease(KeyEvent.VK_W);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_W);
            robot.keyRelease(KeyEvent.VK_W);
			}		
		}
		if (arg.getSource()==jbe) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_E);
			    robot.keyRelease(KeyEvent.VK_E);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_E);
            robot.keyRelease(KeyEvent.VK_E);
			}	
		}
		if (arg.getSource()==jbr) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_R);
			    robot.keyRelease(KeyEvent.VK_R);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_R);
            robot.keyRelease(KeyEvent.VK_R);
			}	
		}
		if (arg.getSource()==jbt) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_T);
			    robot.keyRelease(KeyEvent.VK_T);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_T);
            robot.keyRelease(KeyEvent.VK_T);
			}	}
		if (arg.getSource()==jby) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_Y);
			    robot.keyRelease(KeyEvent.VK_Y);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_Y);
            robot.keyRelease(KeyEvent.VK_Y);
			}	
		}
		if (arg.getSource()==jbu)
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_U);
			    robot.keyRelease(KeyEvent.VK_U);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_U);
            robot.keyRelease(KeyEvent.VK_U);
			}		
		}
		if (arg.getSource()==jbi) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_I);
			    robot.keyRelease(KeyEvent.VK_I);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_I);
            robot.keyRelease(KeyEvent.VK_I);
			}	
		}
		if (arg.getSource()==jbo) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_O);
			    robot.keyRelease(KeyEvent.VK_O);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_O);
            robot.keyRelease(KeyEvent.VK_O);
			}	
		}
		if (arg.getSource()==jbp) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_P);
			    robot.keyRelease(KeyEvent.VK_P);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_P);
            robot.keyRelease(KeyEvent.VK_P);
			}	
		}

		if (arg.getSource()==jba) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_A);
			    robot.keyRelease(KeyEvent.VK_A);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_A);
            robot.keyRelease(KeyEvent.VK_A);
			}	
		}
		if (arg.getSource()==jbs) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_S);
			    robot.keyRelease(KeyEvent.VK_S);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_S);
            robot.keyRelease(KeyEvent.VK_S);
			}	
		}
		if (arg.getSource()==jbd)
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_D);
			    robot.keyRelease(KeyEvent.VK_D);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_D);
            robot.keyRelease(KeyEvent.VK_D);
			}	
		}
		if (arg.getSource()==jbf) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_F);
			    robot.keyRelease(KeyEvent.VK_F);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_F);
            robot.keyRelease(KeyEvent.VK_F);
			}	
		}
		if (arg.getSource()==jbg)
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_G);
			    robot.keyRelease(KeyEvent.VK_G);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_G);
            robot.keyRelease(KeyEvent.VK_G);
			}	
		}
		if (arg.getSource()==jbh) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_H);
			    robot.keyRelease(KeyEvent.VK_H);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_H);
            robot.keyRelease(KeyEvent.VK_H);
			}	
		}
		if (arg.getSource()==jbj)
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_J);
			    robot.keyRelease(KeyEvent.VK_J);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_J);
            robot.keyRelease(KeyEvent.VK_J);
			}	
		}
		if (arg.getSource()==jbk) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_K);
			    robot.keyRelease(KeyEvent.VK_K);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_K);
            robot.keyRelease(KeyEvent.VK_K);
			}	
		}
		if (arg.getSource()==jbl) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_L);
			    robot.keyRelease(KeyEvent.VK_L);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_L);
            robot.keyRelease(KeyEvent.VK_L);
			}	
		}
		// With capslock on this sends Shift+minus, the combination that inverteBotoes labels "_".
		if (arg.getSource()==jbhifen) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_MINUS);
			    robot.keyRelease(KeyEvent.VK_MINUS);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_MINUS);
            robot.keyRelease(KeyEvent.VK_MINUS);
			}	
		}
	
		if (arg.getSource()==jbz) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_Z);
			    robot.keyRelease(KeyEvent.VK_Z);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_Z);
            robot.keyRelease(KeyEvent.VK_Z);
			}	
		}
		if (arg.getSource()==jbx) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_X);
			    robot.keyRelease(KeyEvent.VK_X);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_X);
            robot.keyRelease(KeyEvent.VK_X);
			}	
		}
		if (arg.getSource()==jbc) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_C);
			    robot.keyRelease(KeyEvent.VK_C);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_C);
            robot.keyRelease(KeyEvent.VK_C);
			}	
		}
		if (arg.getSource()==jbv) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_V);
			    robot.keyRelease(KeyEvent.VK_V);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_V);
            robot.keyRelease(KeyEvent.VK_V);
			}	
		}
		if (arg.getSource()==jbb) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_B);
			    robot.keyRelease(KeyEvent.VK_B);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_B);
            robot.keyRelease(KeyEvent.VK_B);
			}	
		}
		if (arg.getSource()==jbn) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_N);
			    robot.keyRelease(KeyEvent.VK_N);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_N);
            robot.keyRelease(KeyEvent.VK_N);
			}	
		}
		if (arg.getSource()==jbm) 
		{
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_M);
			    robot.keyRelease(KeyEvent.VK_M);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_M);
            robot.keyRelease(KeyEvent.VK_M);
			}	
		}
		// In shifted mode this sends Shift+comma, shown as ";" on the key.
		if (arg.getSource()==jbvirgula) {
			
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_COMMA);
			    robot.keyRelease(KeyEvent.VK_COMMA);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_COMMA);
            robot.keyRelease(KeyEvent.VK_COMMA);
			}	

		}
		// In shifted mode this sends Shift+period, shown as ":" on the key.
		if (arg.getSource()==jbponto)
		{
			
			if(capslock)
			{ 
				robot.keyPress(KeyEvent.VK_SHIFT);
				robot.keyPress(KeyEvent.VK_PERIOD);
			    robot.keyRelease(KeyEvent.VK_PERIOD);
			    robot.keyRelease(KeyEvent.VK_SHIFT);
			}
			else
			{
			robot.keyPress(KeyEvent.VK_PERIOD);
            robot.keyRelease(KeyEvent.VK_PERIOD);
			}	
		}
		// Unlike the branches above, this one ignores capslock and always wraps the 7 key in
		// Shift.
		if(arg.getSource()==jbbarra)
		{
			// Shift+7 types '/' on this keyboard layout
			robot.keyPress(KeyEvent.VK_SHIFT);
			robot.keyPress(KeyEvent.VK_7);
		     robot.keyRelease(KeyEvent.VK_7);
		     robot.keyRelease(KeyEvent.VK_SHIFT);	
		}
		
		// Flips capslock and colours the label red while it is on and black while it is off. The
		// flag must change before inverteBotoes runs, because mudaBotao reads it to choose each
		// label.
		if(arg.getSource()==jbcaps) {
			if(capslock)
			{
				capslock = false;
				jbcaps.setForeground(new Color(0, 0, 0));
			}
			else{
			capslock = true;
			jbcaps.setForeground(new Color(255, 0, 0));
			}
			inverteBotoes();
		}
		
		// Space, the fixed strings and backspace use no Shift of their own and give the same
		// strokes whatever capslock is.
		if(arg.getSource()==jbespaco){	
		     robot.keyPress(KeyEvent.VK_SPACE);
		     robot.keyRelease(KeyEvent.VK_SPACE);
		}
		
		if (arg.getSource()==jbhttp) {
			robot.keyPress(KeyEvent.VK_H);
		    robot.keyRelease(KeyEvent.VK_H);
		    robot.keyPress(KeyEvent.VK_T);
		    robot.keyRelease(KeyEvent.VK_T);
		    // The T key is released before it is pressed again, so the two t strokes register as
		    // two separate characters.
		    robot.keyPress(KeyEvent.VK_T);
		    robot.keyRelease(KeyEvent.VK_T);
		    robot.keyPress(KeyEvent.VK_P);
		    robot.keyRelease(KeyEvent.VK_P);
		    // With Shift held, '.' gives ':' and '7' gives '/'
		    robot.keyPress(KeyEvent.VK_SHIFT);
			robot.keyPress(KeyEvent.VK_PERIOD);
		    robot.keyRelease(KeyEvent.VK_PERIOD);
		    robot.keyPress(KeyEvent.VK_7);
		    robot.keyRelease(KeyEvent.VK_7);
		    robot.keyPress(KeyEvent.VK_7);
		    robot.keyRelease(KeyEvent.VK_7);
		    // Shift is released only after both slashes, so the period and both 7 presses are all
		    // sent while it is held.
		    robot.keyRelease(KeyEvent.VK_SHIFT);
		}
		if (arg.getSource()==jbwww) {
			robot.keyPress(KeyEvent.VK_W);
		    robot.keyRelease(KeyEvent.VK_W);
		    robot.keyPress(KeyEvent.VK_W);
		    robot.keyRelease(KeyEvent.VK_W);
		    robot.keyPress(KeyEvent.VK_W);
		    robot.keyRelease(KeyEvent.VK_W);
		    robot.keyPress(KeyEvent.VK_PERIOD);
		    robot.keyRelease(KeyEvent.VK_PERIOD);
		}
		// Types ".com" as four unshifted strokes, each key released before the next is pressed.
		if (arg.getSource()==jbcom) {
			robot.keyPress(KeyEvent.VK_PERIOD);
		    robot.keyRelease(KeyEvent.VK_PERIOD);
		    robot.keyPress(KeyEvent.VK_C);
		    robot.keyRelease(KeyEvent.VK_C);
		    robot.keyPress(KeyEvent.VK_O);
		    robot.keyRelease(KeyEvent.VK_O);
		    robot.keyPress(KeyEvent.VK_M);
		    robot.keyRelease(KeyEvent.VK_M);
			
		}
		// Types ".pt" the same way, with no Shift.
		if (arg.getSource()==jbpt) {
			robot.keyPress(KeyEvent.VK_PERIOD);
		    robot.keyRelease(KeyEvent.VK_PERIOD);
		    robot.keyPress(KeyEvent.VK_P);
		    robot.keyRelease(KeyEvent.VK_P);
		    robot.keyPress(KeyEvent.VK_T);
		    robot.keyRelease(KeyEvent.VK_T);
			
		}
		// Sends a single backspace to the focused application; this class keeps no text of its own
		// to update.
		if(arg.getSource()==jbback){
			robot.keyPress(KeyEvent.VK_BACK_SPACE);
			robot.keyRelease(KeyEvent.VK_BACK_SPACE);	
		}
	}
	
	/**
	 * Relabels the digit, letter, hyphen, period and comma keys to match capslock, so call it
	 * after the flag changes. It only reads the flag and never changes it, so two calls in a row
	 * give the same labels. The slash key and the bottom row keep their labels.
	 */
	public void inverteBotoes()
	{    
		
        // Each pair is the shifted label first and the plain label second; for example, capslock
        // true makes jButton7 read "/" and false makes it read "7".
        mudaBotao("=", "0", jButton0);
		mudaBotao("!", "1", jButton1);
		mudaBotao("\"", "2", jButton2);
		mudaBotao("#", "3", jButton3);
		mudaBotao("$", "4", jButton4);
		mudaBotao("%", "5", jButton5);
		mudaBotao("&", "6", jButton6);
		mudaBotao("/", "7", jButton7);
		mudaBotao("(", "8", jButton8);
		mudaBotao(")", "9", jButton9);
		
		mudaBotao("Q", "q", jbq);
		mudaBotao("W", "w", jbw);
		mudaBotao("E", "e", jbe);
		mudaBotao("R", "r", jbr);
		mudaBotao("T", "t", jbt);
		mudaBotao("Y", "y", jby);
		mudaBotao("U", "u", jbu);
		mudaBotao("I", "i", jbi);
		mudaBotao("O", "o", jbo);
		mudaBotao("P", "p", jbp);
		
		mudaBotao("A", "a", jba);
		mudaBotao("S", "s", jbs);
		mudaBotao("D", "d", jbd);
		mudaBotao("F", "f", jbf);
		mudaBotao("G", "g", jbg);
		mudaBotao("H", "h", jbh);
		mudaBotao("J", "j", jbj);
		mudaBotao("K", "k", jbk);
		mudaBotao("L", "l", jbl);
		// The hyphen key shows "_" when shifted, matching the Shift+minus that actionPerformed
		// sends for it.
		mudaBotao("_", "-", jbhifen);
		
		mudaBotao("Z", "z", jbz);
		mudaBotao("X", "x", jbx);
		mudaBotao("C", "c", jbc);
		mudaBotao("V", "v", jbv);
		mudaBotao("B", "b", jbb);
		mudaBotao("N", "n", jbn);
		mudaBotao("M", "m", jbm);
        // The period and comma keys show ":" and ";" in shifted mode; the slash key is not listed,
        // so it always shows "/".
        mudaBotao(":", ".", jbponto);
        mudaBotao(";", ",", jbvirgula);        

		
	}
	
	/**
	 * Sets jb's text to upChar when capslock is true and to downChar otherwise; it changes only
	 * the label, so what a click sends still comes from the branches in actionPerformed.
	 */
	public void mudaBotao(String upChar, String downChar, JButton jb)
	{
	 if(capslock)
	 {
		jb.setText(upChar);}
	 
	 else{
		 jb.setText(downChar);
	 }
	}	
		
}
