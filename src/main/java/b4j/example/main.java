package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.jmsgboxes.Msgboxes;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SpinnerWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.serial.Serial;

import javafx.application.Application;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class main extends Application{
	public static main mostCurrent = new main();
			
	public static BA ba = new FxBA("b4j.example", "b4j.example.main", null);
    /**
     * Guards initializeProcessGlobals against running twice.
     */
    private static boolean processGlobalsRun = false;
    static {
		// Registers the subs of this class for event lookup. The extra SHELL and CREATE events are
		// raised only when the BA is a ShellBA.
		ba.loadHtSubs(main.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.main", ba);
		}
	}
public static Common __c = null;
public static JFX _fx = null;
public static Form _mainform = null;
public static B4XViewWrapper.XUI _xui = null;
public static Serial _ser = null;
public static AsyncStreams _aser = null;
public static Timer _rx_timer = null;
public static List _rx_list = null;
public static ByteConverter _bc = null;
public static PaneWrapper.ConcretePaneWrapper _panel_main = null;
public static ComboBoxWrapper _combo_serial_port = null;
public static ButtonWrapper _button_serial_port_search = null;
public static ButtonWrapper _button_serial_port_connect = null;
public static TextInputControlWrapper.TextFieldWrapper _text_current_password = null;
public static TextInputControlWrapper.TextFieldWrapper _text_new_password = null;
public static ButtonWrapper _button_read_settings = null;
public static ButtonWrapper _button_write_settings = null;
public static Timer _timeout_timer = null;
/**
 * -1 means no read or write is in progress; the click handlers set 0 to start a sequence.
 * rx_timer_tick and timeout_timer_tick branch on these values, so any other idle marker breaks
 * both.
 */
public static int _read_stage = 0;
public static int _write_stage = 0;
public static int _read_retry = 0;
public static int _write_retry = 0;
public static LabelWrapper _label_status = null;
public static Msgboxes _msgbox = null;
public static SpinnerWrapper _spinner_value_to_load = null;
public static CheckboxWrapper _checkbox_change_password = null;
public static CheckboxWrapper _checkbox_flag_abonament = null;
public static prel _prel = null;
public static activ _activ = null;
    public static Class<?> getObject() {
		return main.class;
	}
     public static void main(String[] args){
        
        launch(args);
    }
    @Override
	public void start(Stage stage){
		// Any failure during start-up is printed and ends the process with exit code 1 instead of
		// leaving an empty window.
		try{
		    // Turns off LCD subpixel text rendering in JavaFX. It is set before any window is
		    // created.
		    System.setProperty("prism.lcdtext", "false");
			FxBA.application = this;
            Common.setDensity(Screen.getPrimary().getDpi());
			Common.LogDebug("Program started.");
			initializeProcessGlobals();
            Form form  = new Form();
            // The initial window size is 385 by 335.
            form.initWithStage(ba, stage, 385, 335);
            ba.raiseEvent(null, "appstart", form, (String[])getParameters().getRaw().toArray(new String[0]));
		} catch (Throwable t){
			BA.printException(t, true);
			System.exit(1);			
		}
	}
	/**
	 * Runs the process globals of main, prel and activ exactly once, in that order. The flag is
	 * set before the calls, so a failure is not retried on a later call. Checked exceptions are
	 * rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		 
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
                  _process_globals();
            prel._process_globals();
            activ._process_globals();
		} catch (Exception e) {
		throw new RuntimeException(e);
		}
		}
	}
public static void  _appstart(anywheresoftware.b4j.objects.Form _form,String[] _args) throws Exception{
// parent is null, but every field reached through parent is static. Java resolves static access
// through a null reference without dereferencing it, so no NullPointerException occurs.
ResumableSub_AppStart rsub = new ResumableSub_AppStart(null,_form,_args);
rsub.resume(ba, null);
}
/**
 * Resumable sub state machine: state selects the code to run on each resume call, -1 means
 * finished, and a return inside a case suspends until the Sleep callback calls resume again.
 */
public static class ResumableSub_AppStart extends BA.ResumableSub {
public ResumableSub_AppStart(b4j.example.main parent,anywheresoftware.b4j.objects.Form _form,String[] _args) {
this.parent = parent;
this._form = _form;
this._args = _args;
}
b4j.example.main parent;
anywheresoftware.b4j.objects.Form _form;
String[] _args;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
 //BA.debugLineNum = 53;BA.debugLine="MainForm = Form1";
parent._mainform= _form;
 //BA.debugLineNum = 54;BA.debugLine="MainForm.Resizable = False";
parent._mainform.setResizable(parent.__c.False);
 //BA.debugLineNum = 55;BA.debugLine="MainForm.Title = \"Picovend EZ tokens/cards setup\"";
parent._mainform.setTitle("Picovend EZ tokens/cards setup");
 //BA.debugLineNum = 59;BA.debugLine="MainForm.Icon = fx.LoadImage(File.DirApp, \"rfid_s";
_mainform.setIcon(parent._fx.LoadImage(parent.__c.File.getDirApp(),"rfid_small.png").getObject());
 //BA.debugLineNum = 62;BA.debugLine="Sleep(1000)";
parent.__c.Sleep(ba,this,(int) (1000));
// Suspends here. The form is shown only after the one-second wait, when case 1 loads the layout.
this.state = 1;
return;
// The timers start disabled: rx_timer (100 ms) is enabled by incoming data, and timeout_timer
// (2000 ms) is expected to be enabled elsewhere when a request is sent. Read, write and connect
// stay disabled until a port has been found and connected.
case 1:
this.state = -1;
;
 //BA.debugLineNum = 64;BA.debugLine="rx_list.Initialize()";
parent._rx_list.Initialize();
 //BA.debugLineNum = 66;BA.debugLine="rx_timer.Initialize(\"rx_timer\", 100)";
parent._rx_timer.Initialize(ba,"rx_timer",(long) (100));
 //BA.debugLineNum = 67;BA.debugLine="rx_timer.Enabled = False";
parent._rx_timer.setEnabled(parent.__c.False);
 //BA.debugLineNum = 68;BA.debugLine="timeout_timer.Initialize(\"timeout_timer\", 2000)";
parent._timeout_timer.Initialize(ba,"timeout_timer",(long) (2000));
 //BA.debugLineNum = 69;BA.debugLine="timeout_timer.Enabled = False";
parent._timeout_timer.setEnabled(parent.__c.False);
 //BA.debugLineNum = 71;BA.debugLine="MainForm.RootPane.LoadLayout(\"main\")";
parent._mainform.getRootPane().LoadLayout(ba,"main");
 //BA.debugLineNum = 73;BA.debugLine="button_read_settings.Enabled = False";
parent._button_read_settings.setEnabled(parent.__c.False);
 //BA.debugLineNum = 74;BA.debugLine="button_write_settings.Enabled = False";
parent._button_write_settings.setEnabled(parent.__c.False);
 //BA.debugLineNum = 75;BA.debugLine="button_serial_port_connect.Enabled = False";
parent._button_serial_port_connect.setEnabled(parent.__c.False);
 //BA.debugLineNum = 77;BA.debugLine="label_status.Style = \"-fx-background-color: tran";
parent._label_status.setStyle("-fx-background-color: transparent");
 //BA.debugLineNum = 81;BA.debugLine="MainForm.Show";
parent._mainform.Show();
 if (true) break;

            }
        }
		
	} 
}
public static String  _aser_error() throws Exception{
 //BA.debugLineNum = 228;BA.debugLine="Sub aser_Error";
 //BA.debugLineNum = 230;BA.debugLine="End Sub";
return "";
}
/**
 * Turning rx_timer off and on again restarts its 100 ms countdown. rx_timer_tick therefore runs
 * only once no new chunk has arrived for 100 ms, and a reply split over several reads reaches the
 * parser as one batch.
 */
public static String  _aser_newdata(byte[] _data) throws Exception{
 //BA.debugLineNum = 241;BA.debugLine="Sub aser_NewData (Data() As Byte)";
 //BA.debugLineNum = 244;BA.debugLine="rx_timer.Enabled = False";
_rx_timer.setEnabled(__c.False);
 //BA.debugLineNum = 245;BA.debugLine="rx_list.Add(Data)";
_rx_list.Add((Object)(_data));
 //BA.debugLineNum = 247;BA.debugLine="rx_timer.Enabled = True";
_rx_timer.setEnabled(__c.True);
 //BA.debugLineNum = 249;BA.debugLine="End Sub";
return "";
}
/**
 * Stage and retry are reset before the read activity starts, so a fresh click never inherits
 * counts from an earlier failed attempt.
 */
public static String  _button_read_settings_click() throws Exception{
 //BA.debugLineNum = 163;BA.debugLine="Sub button_read_settings_Click";
 //BA.debugLineNum = 164;BA.debugLine="read_stage = 0";
_read_stage = (int) (0);
 //BA.debugLineNum = 165;BA.debugLine="read_retry = 0";
_read_retry = (int) (0);
 //BA.debugLineNum = 167;BA.debugLine="activ.read_activity";
_activ._read_activity();
 //BA.debugLineNum = 169;BA.debugLine="label_status.Text = \"Please wait...\"";
_label_status.setText("Please wait...");
 //BA.debugLineNum = 171;BA.debugLine="End Sub";
return "";
}
public static void  _button_serial_port_connect_click() throws Exception{
ResumableSub_button_serial_port_connect_Click rsub = new ResumableSub_button_serial_port_connect_Click(null);
rsub.resume(ba, null);
 }
public static class ResumableSub_button_serial_port_connect_Click extends BA.ResumableSub {
public ResumableSub_button_serial_port_connect_Click(b4j.example.main parent) {
this.parent = parent;
}
b4j.example.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 //BA.debugLineNum = 89;BA.debugLine="If combo_serial_port.SelectedIndex = -1 Then";
if (true) break;

case 1:
this.state = 4;
// With nothing selected there is no port name to open, so the sub ends without touching any
// button.
if (parent._combo_serial_port.getSelectedIndex()==-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 //BA.debugLineNum = 90;BA.debugLine="Return";
if (true) return ;
 if (true) break;

// The button caption is the only record of whether the port is open. The comparison is exact, so a
// caption changed in one place and not the other leaves the button toggling the wrong way.
case 4:
this.state = 9;
;
 //BA.debugLineNum = 92;BA.debugLine="If button_serial_port_connect.Text = \"Serial port";
if (parent._button_serial_port_connect.getText().equals("Serial port connect")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

// Port settings are fixed at 115200 baud, 8 data bits, 1 stop bit and no parity. AsyncStreams is
// set up last because it needs the streams of the already open port, and its events go to the
// aser_ subs.
case 6:
this.state = 9;
 //BA.debugLineNum = 93;BA.debugLine="button_serial_port_connect.Text = \"Serial port di";
parent._button_serial_port_connect.setText("Serial port disconnect");
 //BA.debugLineNum = 95;BA.debugLine="button_read_settings.Enabled = True";
parent._button_read_settings.setEnabled(parent.__c.True);
 //BA.debugLineNum = 96;BA.debugLine="button_write_settings.Enabled = True";
parent._button_write_settings.setEnabled(parent.__c.True);
 //BA.debugLineNum = 97;BA.debugLine="button_serial_port_connect.Enabled = True";
parent._button_serial_port_connect.setEnabled(parent.__c.True);
 //BA.debugLineNum = 98;BA.debugLine="button_serial_port_search.Enabled = False";
parent._button_serial_port_search.setEnabled(parent.__c.False);
 //BA.debugLineNum = 100;BA.debugLine="ser.Initialize(\"ser\")";
parent._ser.Initialize("ser");
 //BA.debugLineNum = 102;BA.debugLine="ser.Open(combo_serial_port.Items.Get(combo_serial";
parent._ser.Open(BA.ObjectToString(parent._combo_serial_port.getItems().Get(parent._combo_serial_port.getSelectedIndex())));
 //BA.debugLineNum = 105;BA.debugLine="ser.SetParams(115200, 8, 1, ser.PARITY_NONE)";
parent._ser.SetParams((int) (115200),(int) (8),(int) (1),parent._ser.PARITY_NONE);
 //BA.debugLineNum = 108;BA.debugLine="aser.Initialize(ser.GetInputStream, ser.GetOutputS";
parent._aser.Initialize(ba,parent._ser.GetInputStream(),parent._ser.GetOutputStream(),"aser");
 if (true) break;

case 8:
this.state = 9;
 //BA.debugLineNum = 111;BA.debugLine="button_serial_port_connect.Text = \"Serial port co";
parent._button_serial_port_connect.setText("Serial port connect");
 //BA.debugLineNum = 112;BA.debugLine="button_read_settings.Enabled = False";
parent._button_read_settings.setEnabled(parent.__c.False);
 //BA.debugLineNum = 113;BA.debugLine="button_write_settings.Enabled = False";
parent._button_write_settings.setEnabled(parent.__c.False);
 //BA.debugLineNum = 114;BA.debugLine="button_serial_port_connect.Enabled = True";
parent._button_serial_port_connect.setEnabled(parent.__c.True);
 //BA.debugLineNum = 115;BA.debugLine="button_serial_port_search.Enabled = False";
parent._button_serial_port_search.setEnabled(parent.__c.False);
 //BA.debugLineNum = 117;BA.debugLine="aser.Close";
parent._aser.Close();
 //BA.debugLineNum = 118;BA.debugLine="Sleep(1000)";
parent.__c.Sleep(ba,this,(int) (1000));
// Sleep returns control to the event loop and resumes in case 10 after 1000 ms. The async streams
// are closed first and the port only after the pause. The search button stays disabled until the
// port is closed, so a new search cannot run against a port still open.
this.state = 10;
return;
case 10:
this.state = 9;
;
 //BA.debugLineNum = 119;BA.debugLine="ser.Close";
parent._ser.Close();
 //BA.debugLineNum = 120;BA.debugLine="button_serial_port_search.Enabled = True";
parent._button_serial_port_search.setEnabled(parent.__c.True);
 if (true) break;

case 9:
this.state = -1;
;
 //BA.debugLineNum = 123;BA.debugLine="End Sub";
if (true) break;
}
            }
        }
		
	} 
/**
 * Fills the combo with the ports found and selects the last one. If no port is found the combo is
 * left empty and the buttons keep their previous state. After a successful search only connect is
 * enabled.
 */
public static String  _button_serial_port_search_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _serial_ports = null;
 //BA.debugLineNum = 73;BA.debugLine="Sub button_serial_port_search_Click";
 //BA.debugLineNum = 74;BA.debugLine="Dim serial_ports As List";
_serial_ports = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 76;BA.debugLine="serial_ports.Initialize()";
_serial_ports.Initialize();
 //BA.debugLineNum = 79;BA.debugLine="combo_serial_port.Items.Clear";
_combo_serial_port.getItems().Clear();
 //BA.debugLineNum = 85;BA.debugLine="serial_ports = ser.ListPorts";
_serial_ports = _ser.ListPorts();
 //BA.debugLineNum = 86;BA.debugLine="If serial_ports.Size > 0 Then";
if (_serial_ports.getSize()>0) { 
 //BA.debugLineNum = 87;BA.debugLine="combo_serial_port.Items.AddAll(serial_ports)";
_combo_serial_port.getItems().AddAll(_serial_ports);
 //BA.debugLineNum = 88;BA.debugLine="combo_serial_port.SelectedIndex = combo_serial_po";
_combo_serial_port.setSelectedIndex((int) (_combo_serial_port.getItems().getSize()-1));
 }else {
 //BA.debugLineNum = 90;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 94;BA.debugLine="button_read_settings.Enabled = False";
_button_read_settings.setEnabled(__c.False);
 //BA.debugLineNum = 95;BA.debugLine="button_write_settings.Enabled = False";
_button_write_settings.setEnabled(__c.False);
 //BA.debugLineNum = 96;BA.debugLine="button_serial_port_connect.Enabled = True";
_button_serial_port_connect.setEnabled(__c.True);
 //BA.debugLineNum = 97;BA.debugLine="button_serial_port_search.Enabled = False";
_button_serial_port_search.setEnabled(__c.False);
 //BA.debugLineNum = 101;BA.debugLine="End Sub";
return "";
}
/**
 * Each password field must be empty or exactly 6 characters long. On the first failing field the
 * sub shows an error and returns before any stage or retry value changes.
 */
public static String  _button_write_settings_click() throws Exception{
 //BA.debugLineNum = 176;BA.debugLine="Sub button_write_settings_Click";
 //BA.debugLineNum = 177;BA.debugLine="If text_current_password.Text.Length > 0 And text_";
if (_text_current_password.getText().length()>0 && _text_current_password.getText().length()!=6) { 
 //BA.debugLineNum = 178;BA.debugLine="msgbox.Show(\"Current password should be empty or";
_msgbox.Show("Current password should be empty or exactly 6 characters long","Error");
 //BA.debugLineNum = 179;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 182;BA.debugLine="If text_new_password.Text.Length > 0 And text_new";
if (_text_new_password.getText().length()>0 && _text_new_password.getText().length()!=6) { 
 //BA.debugLineNum = 183;BA.debugLine="msgbox.Show(\"New password should be empty or exac";
_msgbox.Show("New password should be empty or exactly 6 characters long","Error");
 //BA.debugLineNum = 184;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 187;BA.debugLine="write_stage = 0";
_write_stage = (int) (0);
 //BA.debugLineNum = 188;BA.debugLine="write_retry = 0";
_write_retry = (int) (0);
 //BA.debugLineNum = 190;BA.debugLine="activ.write_activity";
_activ._write_activity();
 //BA.debugLineNum = 192;BA.debugLine="label_status.Text = \"Please wait...\"";
_label_status.setText("Please wait...");
 //BA.debugLineNum = 196;BA.debugLine="End Sub";
return "";
}
public static String  _pos_aser_terminated() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 12;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 13;BA.debugLine="Public fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 14;BA.debugLine="Public MainForm As Form";
_mainform = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 15;BA.debugLine="Private xui As XUI";
_xui = new B4XViewWrapper.XUI();
 //BA.debugLineNum = 17;BA.debugLine="Private ser As Serial";
_ser = new anywheresoftware.b4j.serial.Serial();
 //BA.debugLineNum = 18;BA.debugLine="Private aser As AsyncStreams";
_aser = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
 //BA.debugLineNum = 20;BA.debugLine="Private rx_timer As Timer";
_rx_timer = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 21;BA.debugLine="Private rx_list As List";
_rx_list = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 22;BA.debugLine="Public bc As ByteConverter";
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
 //BA.debugLineNum = 24;BA.debugLine="Private panel_main As Pane";
_panel_main = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 25;BA.debugLine="Private combo_serial_port As ComboBox";
_combo_serial_port = new anywheresoftware.b4j.objects.ComboBoxWrapper();
 //BA.debugLineNum = 26;BA.debugLine="Private button_serial_port_search As Button";
_button_serial_port_search = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 27;BA.debugLine="Private button_serial_port_connect As Button";
_button_serial_port_connect = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 29;BA.debugLine="Private text_current_password As TextField";
_text_current_password = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 30;BA.debugLine="Private text_new_password As TextField";
_text_new_password = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 32;BA.debugLine="Private button_read_settings As Button";
_button_read_settings = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 33;BA.debugLine="Private button_write_settings As Button";
_button_write_settings = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 36;BA.debugLine="Private timeout_timer As Timer";
_timeout_timer = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 37;BA.debugLine="Public read_stage As Int = -1    'read stage mean";
_read_stage = (int) (-1);
 //BA.debugLineNum = 38;BA.debugLine="Public write_stage As Int = -1   'write stage mea";
_write_stage = (int) (-1);
 //BA.debugLineNum = 39;BA.debugLine="Public read_retry As Int = 0";
_read_retry = (int) (0);
 //BA.debugLineNum = 40;BA.debugLine="Public write_retry As Int = 0";
_write_retry = (int) (0);
 //BA.debugLineNum = 42;BA.debugLine="Private label_status As Label";
_label_status = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 44;BA.debugLine="Public msgbox As Msgboxes";
_msgbox = new anywheresoftware.b4a.agraham.jmsgboxes.Msgboxes();
 //BA.debugLineNum = 46;BA.debugLine="Private spinner_value_to_load As Spinner";
_spinner_value_to_load = new anywheresoftware.b4j.objects.SpinnerWrapper();
 //BA.debugLineNum = 48;BA.debugLine="Private checkbox_change_password As CheckBox";
_checkbox_change_password = new anywheresoftware.b4j.objects.CheckboxWrapper();
 //BA.debugLineNum = 49;BA.debugLine="Private checkbox_flag_abonament As CheckBox";
_checkbox_flag_abonament = new anywheresoftware.b4j.objects.CheckboxWrapper();
 //BA.debugLineNum = 50;BA.debugLine="End Sub";
return "";
}
/**
 * Runs once the serial line has been quiet for 100 ms. Routing is by the stage fields: a read in
 * progress wins over a write, and with both at -1 the text goes to the current-messages handler.
 * rx_list is re-initialized at the end even when it was empty, so chunks are never handed over
 * twice.
 */
public static String  _rx_timer_tick() throws Exception{
byte[] _data = null;
int _i = 0;
String _s = "";
 //BA.debugLineNum = 259;BA.debugLine="Private Sub rx_timer_Tick";
 //BA.debugLineNum = 264;BA.debugLine="LogImpl(\"7327681\", \"*********************************\",";
__c.LogImpl("7327681","*********************************",0);
 //BA.debugLineNum = 266;BA.debugLine="rx_timer.Enabled = False";
_rx_timer.setEnabled(__c.False);
 //BA.debugLineNum = 267;BA.debugLine="If rx_list.Size > 0 Then";
if (_rx_list.getSize()>0) { 
 //BA.debugLineNum = 268;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 269;BA.debugLine="Dim s As String = \"\"";
_s = "";
 //BA.debugLineNum = 271;BA.debugLine="For i = 0 To rx_list.Size -1";
{
final int step6 = 1;
final int limit6 = (int) (_rx_list.getSize()-1);
_i = (int) (0) ;
// The chunks are joined first, and the prel handler gets the whole text once, after the loop.
for (;_i <= limit6 ;_i = _i + step6 ) {
 //BA.debugLineNum = 272;BA.debugLine="Dim data() As Byte = rx_list.Get(i)";
_data = (byte[])(_rx_list.Get(_i));
 //BA.debugLineNum = 274;BA.debugLine="s = s & bc.StringFromBytes(data, \"utf8\")";
_s = _s+_bc.StringFromBytes(_data,"utf8");
 }
};
 //BA.debugLineNum = 275;BA.debugLine="If read_stage <> -1 Then";
if (_read_stage!=-1) { 
 //BA.debugLineNum = 276;BA.debugLine="prel_read_messages(s)";
_prel._prel_read_messages(_s);
 }else if(_write_stage!=-1) { 
 //BA.debugLineNum = 278;BA.debugLine="prel_write_messages(s)";
_prel._prel_write_messages(_s);
 }else {
 //BA.debugLineNum = 280;BA.debugLine="prel_current_messages(s)";
_prel._prel_current_messages(_s);
 };
 //BA.debugLineNum = 284;BA.debugLine="LogImpl(\"7327697\", s, 0)";
__c.LogImpl("7327697",_s,(int) (0));
 };
 //BA.debugLineNum = 291;BA.debugLine="rx_list.Initialize";
_rx_list.Initialize();
 //BA.debugLineNum = 293;BA.debugLine="End Sub";
return "";
}
/**
 * Fires when the 2000 ms timeout_timer expires and it has not been switched off first. A pending
 * read is checked before a pending write. Once the matching retry count exceeds 3, both stages go
 * back to -1, and later data is then routed to the current-messages handler. Otherwise the
 * activity is started again. With no stage active the tick does nothing beyond stopping the timer.
 */
public static String  _timeout_timer_tick() throws Exception{
 //BA.debugLineNum = 149;BA.debugLine="Sub timeout_timer_Tick";
 //BA.debugLineNum = 151;BA.debugLine="timeout_timer.Enabled = False";
_timeout_timer.setEnabled(__c.False);
 //BA.debugLineNum = 154;BA.debugLine="If read_stage <> -1 Then";
if (_read_stage!=-1) { 
 //BA.debugLineNum = 155;BA.debugLine="If read_retry > 3 Then";
if (_read_retry>3) { 
 //BA.debugLineNum = 157;BA.debugLine="msgbox.Show(\"Error reading configuration\", \"Erro";
_msgbox.Show("Error reading configuration","Error reading configuration");
 //BA.debugLineNum = 159;BA.debugLine="read_stage = -1";
_read_stage = (int) (-1);
 //BA.debugLineNum = 160;BA.debugLine="write_stage = -1";
_write_stage = (int) (-1);
 //BA.debugLineNum = 161;BA.debugLine="msgbox.Show(\"Error reading configuration. Click '";
_msgbox.Show("Error reading configuration. Click 'Read","Error");
 }else {
 //BA.debugLineNum = 164;BA.debugLine="activ.read_activity";
_activ._read_activity();
 };
 }else if(_write_stage!=-1) { 
 //BA.debugLineNum = 168;BA.debugLine="If write_retry > 3 Then";
if (_write_retry>3) { 
 //BA.debugLineNum = 170;BA.debugLine="msgbox.Show(\"Error reading configuration\", \"Erro";
_msgbox.Show("Error reading configuration","Error reading configuration");
 //BA.debugLineNum = 172;BA.debugLine="read_stage = -1";
_read_stage = (int) (-1);
 //BA.debugLineNum = 173;BA.debugLine="write_stage = -1";
_write_stage = (int) (-1);
 //BA.debugLineNum = 174;BA.debugLine="msgbox.Show(\"Error reading configuration. Click '";
_msgbox.Show("Error reading configuration. Click 'Read","Error");
 }else {
 //BA.debugLineNum = 177;BA.debugLine="activ.write_activity";
_activ._write_activity();
 };
 }else {
 //BA.debugLineNum = 179;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 184;BA.debugLine="End Sub";
return "";
}
}
