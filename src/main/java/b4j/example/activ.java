package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

public class activ {
	public static Class<?> getObject() {
		return activ.class;
	}
	public static activ mostCurrent = new activ();
    public static BA ba;
    static {
		// The BA for this module is built once, when the class is first loaded. Sub names are
		// registered for event dispatch right after it is created.
		ba = new FxBA("b4j.example", "b4j.example.activ", null);
        ba.loadHtSubs(activ.class);
        
        // SHELL and CREATE are raised only when the BA's runtime class name ends in ShellBA.
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.activ", ba);
		}
        
    }
	public static Common __c = null;
	public static JFX _fx = null;
	public static main _main = null;
	public static prel _prel = null;
/**
 * This runs as module initialization and sets up the JFX helper used by this module.
 */
public static String  _process_globals() throws Exception{
// Each call replaces the JFX instance.
_fx = new JFX();
return "";
}
public static void  _read_activity() throws Exception{
// Each call builds a fresh state machine starting at state 0. Resuming it with null results runs
// until the first Sleep.
ResumableSub_read_activity rsub = new ResumableSub_read_activity(null);
rsub.resume(ba, null);
}
public static class ResumableSub_read_activity extends BA.ResumableSub {
public ResumableSub_read_activity(b4j.example.activ parent) {
this.parent = parent;
}
b4j.example.activ parent;
String _lmessage = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Sleep registers this object for resumption after 300 ms and must be followed by a return. The
// state set next is where execution picks up, so the stage checks run only after the delay.
__c.Sleep(ba,this,300);
this.state = 14;
return;
case 14:
//C
this.state = 1;
;
 //BA.debugLineNum = 197;BA.debugLine="If Main.read_stage = 0 Then";
if (true) break;

case 1:
//if
this.state = 4;
// read_stage selects exactly one query per call: 0 DEFAULTPASSWORD?, 1 CUSTOMPASSWORD?, 2
// ABONAMENT?, 3 VALUETOLOAD?. Any other value sends nothing and the sub ends.
if (mostCurrent._main._read_stage==0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 198;BA.debugLine="Dim lmessage As String = \"DEFAULTPASSWORD?\" & Chr(10)";
_lmessage = "DEFAULTPASSWORD?"+BA.ObjectToString(__c.Chr((int) (10)));
 //BA.debugLineNum = 199;BA.debugLine="Main.aser.Write(lmessage.GetBytes(\"utf8\"))";
mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
 //BA.debugLineNum = 200;BA.debugLine="Main.read_retry = Main.read_retry + 1";
mostCurrent._main._read_retry = (int) (mostCurrent._main._read_retry+1);
 //BA.debugLineNum = 201;BA.debugLine="Main.timeout_timer.Enabled = True";
mostCurrent._main._timeout_timer.setEnabled(__c.True);
 // Leaving here ends this call after one query, so later stage checks are not reached even if
 // read_stage changes.
 if (true) return ;
if (true) break;

case 4:
//if
this.state = 7;
if (mostCurrent._main._read_stage==1) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLineNum = 204;BA.debugLine="Dim lmessage As String = \"CUSTOMPASSWORD?\" & Chr(10)";
_lmessage = "CUSTOMPASSWORD?"+BA.ObjectToString(__c.Chr((int) (10)));
 //BA.debugLineNum = 205;BA.debugLine="Main.aser.Write(lmessage.GetBytes(\"utf8\"))";
mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
 //BA.debugLineNum = 206;BA.debugLine="Main.read_retry = Main.read_retry + 1";
mostCurrent._main._read_retry = (int) (mostCurrent._main._read_retry+1);
 //BA.debugLineNum = 207;BA.debugLine="Main.timeout_timer.Enabled = True";
mostCurrent._main._timeout_timer.setEnabled(__c.True);
 if (true) return ;
if (true) break;

case 7:
//if
this.state = 10;
if (mostCurrent._main._read_stage==2) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLineNum = 210;BA.debugLine="Dim lmessage As String = \"ABONAMENT?\" & Chr(10)";
_lmessage = "ABONAMENT?"+BA.ObjectToString(__c.Chr((int) (10)));
 //BA.debugLineNum = 211;BA.debugLine="Main.aser.Write(lmessage.GetBytes(\"utf8\"))";
mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
 //BA.debugLineNum = 212;BA.debugLine="Main.read_retry = Main.read_retry + 1";
mostCurrent._main._read_retry = (int) (mostCurrent._main._read_retry+1);
 //BA.debugLineNum = 213;BA.debugLine="Main.timeout_timer.Enabled = True";
mostCurrent._main._timeout_timer.setEnabled(__c.True);
 if (true) return ;
if (true) break;

case 10:
//if
this.state = 13;
if (mostCurrent._main._read_stage==3) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLineNum = 216;BA.debugLine="Dim lmessage As String = \"VALUETOLOAD?\" & Chr(10)";
_lmessage = "VALUETOLOAD?"+BA.ObjectToString(__c.Chr((int) (10)));
 //BA.debugLineNum = 217;BA.debugLine="Main.aser.Write(lmessage.GetBytes(\"utf8\"))";
mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
 //BA.debugLineNum = 218;BA.debugLine="Main.read_retry = Main.read_retry + 1";
mostCurrent._main._read_retry = (int) (mostCurrent._main._read_retry+1);
 //BA.debugLineNum = 219;BA.debugLine="Main.timeout_timer.Enabled = True";
mostCurrent._main._timeout_timer.setEnabled(__c.True);
 if (true) return ;

case 13:
//C
this.state = -1;
;
 //BA.debugLineNum = 222;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
public static void  _write_activity() throws Exception{
// As with reading, each call starts a new state machine that first waits 300 ms.
ResumableSub_write_activity rsub = new ResumableSub_write_activity(null);
rsub.resume(ba, null);
}
public static class ResumableSub_write_activity extends BA.ResumableSub {
public ResumableSub_write_activity(b4j.example.activ parent) {
this.parent = parent;
}
b4j.example.activ parent;
String _lmessage = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
__c.Sleep(ba,this,300);
this.state = 50;
return;
case 50:
//C
this.state = 1;
;
 //BA.debugLineNum = 228;BA.debugLine="If Main.write_stage = 0 Then";
if (true) break;

case 1:
//if
this.state = 16;
// write_stage selects the command to send. Any value outside 0 to 3 sends nothing.
if (mostCurrent._main._write_stage==0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLineNum = 229;BA.debugLine="Dim lmessage As String = \"DEFAULTPASSWORD(\"";
_lmessage = "DEFAULTPASSWORD(";
 //BA.debugLineNum = 230;BA.debugLine="If Main.text_current_password.Text.Length = 0 Then";
if (true) break;

case 4:
//if
this.state = 15;
// An empty current password is sent as the literal defaul. For example, an empty field gives
// "DEFAULTPASSWORD(defaul)" plus a newline.
if (mostCurrent._main._text_current_password.getText().length()==0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 15;
 //BA.debugLineNum = 231;BA.debugLine="lmessage = lmessage & \"defaul\"";
_lmessage = _lmessage+"defaul";
 if (true) break;

case 8:
//C
this.state = 9;
 //BA.debugLineNum = 233;BA.debugLine="If Main.text_current_password.Text.Length > 0 And";
if (true) break;

case 9:
//if
this.state = 14;
// A non-empty password must be exactly 6 characters. For example, "abc123" gives
// "DEFAULTPASSWORD(abc123)" plus a newline, while "abc12" is rejected.
if (mostCurrent._main._text_current_password.getText().length()>0 && mostCurrent._main._text_current_password.getText().length()!=6) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
//C
this.state = 14;
 //BA.debugLineNum = 234;BA.debugLine="Main.msgbox.Show(\"Current password should be empty o";
mostCurrent._main._msgbox.Show("Current password should be empty or exactly 6 characters long","Error");
 //BA.debugLineNum = 235;BA.debugLine="Main.write_retry = 0";
mostCurrent._main._write_retry = (int) (0);
 //BA.debugLineNum = 236;BA.debugLine="Return";
if (true) return ;
 if (true) break;

case 13:
//C
this.state = 14;
 //BA.debugLineNum = 238;BA.debugLine="lmessage = lmessage & Main.text_current_password.";
_lmessage = _lmessage+mostCurrent._main._text_current_password.getText();
 if (true) break;

case 14:
//C
this.state = 15;
;
 if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLineNum = 241;BA.debugLine="lmessage = lmessage & \")\" & Chr(10)";
_lmessage = _lmessage+")"+BA.ObjectToString(__c.Chr((int) (10)));
 //BA.debugLineNum = 242;BA.debugLine="Main.aser.Write(lmessage.GetBytes(\"utf8\"))";
mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
 //BA.debugLineNum = 243;BA.debugLine="Main.write_retry = Main.write_retry + 1";
mostCurrent._main._write_retry = (int) (mostCurrent._main._write_retry+1);
 //BA.debugLineNum = 244;BA.debugLine="Main.timeout_timer.Enabled = True";
mostCurrent._main._timeout_timer.setEnabled(__c.True);
 // Only one write command is sent per call. The remaining stage checks are not reached after a
 // send.
 if (true) return ;

case 16:
//if
this.state = 37;
if (mostCurrent._main._write_stage==1) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
 //BA.debugLineNum = 247;BA.debugLine="If Main.checkbox_change_password.Checked = True Th";
if (true) break;

case 19:
//if
this.state = 36;
// When the checkbox is unchecked, the custom password step is skipped.
if (mostCurrent._main._checkbox_change_password.getChecked()==__c.True) { 
this.state = 21;
}else {
this.state = 35;
}if (true) break;

case 21:
//C
this.state = 22;
 //BA.debugLineNum = 248;BA.debugLine="lmessage = \"CUSTOMPASSWORD(\"";
_lmessage = "CUSTOMPASSWORD(";
 //BA.debugLineNum = 249;BA.debugLine="If Main.text_new_password.Text.Length = 0 Then";
if (true) break;

case 22:
//if
this.state = 33;
// The same rule as for the current password applies: empty becomes defaul, and otherwise the text
// must be 6 characters long.
if (mostCurrent._main._text_new_password.getText().length()==0) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
//C
this.state = 33;
 //BA.debugLineNum = 250;BA.debugLine="lmessage = lmessage & \"defaul\"";
_lmessage = _lmessage+"defaul";
 if (true) break;

case 26:
//C
this.state = 27;
 //BA.debugLineNum = 252;BA.debugLine="If Main.text_new_password.Text.Length > 0 And Mai";
if (true) break;

case 27:
//if
this.state = 32;
if (mostCurrent._main._text_new_password.getText().length()>0 && mostCurrent._main._text_new_password.getText().length()!=6) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
//C
this.state = 32;
 //BA.debugLineNum = 253;BA.debugLine="Main.msgbox.Show(\"New password should be empty or";
mostCurrent._main._msgbox.Show("New password should be empty or exactly 6 characters long","Error");
 //BA.debugLineNum = 254;BA.debugLine="Main.write_retry = 0";
mostCurrent._main._write_retry = (int) (0);
 //BA.debugLineNum = 255;BA.debugLine="Return";
if (true) return ;
 if (true) break;

case 31:
//C
this.state = 32;
 //BA.debugLineNum = 257;BA.debugLine="lmessage = lmessage & Main.text_new_password.Text";
_lmessage = _lmessage+mostCurrent._main._text_new_password.getText();
 if (true) break;

case 32:
//C
this.state = 33;
;
 if (true) break;

case 33:
//C
this.state = 36;
 //BA.debugLineNum = 260;BA.debugLine="lmessage = lmessage & \")\" & Chr(10)";
_lmessage = _lmessage+")"+BA.ObjectToString(__c.Chr((int) (10)));
 //BA.debugLineNum = 261;BA.debugLine="Main.aser.Write(lmessage.GetBytes(\"utf8\"))";
mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
 //BA.debugLineNum = 262;BA.debugLine="Main.write_retry = Main.write_retry + 1";
mostCurrent._main._write_retry = (int) (mostCurrent._main._write_retry+1);
 //BA.debugLineNum = 263;BA.debugLine="Main.timeout_timer.Enabled = True";
mostCurrent._main._timeout_timer.setEnabled(__c.True);
 if (true) return ;

case 35:
//C
this.state = 36;
 //BA.debugLineNum = 267;BA.debugLine="Main.write_stage = Main.write_stage + 1";
mostCurrent._main._write_stage = (int) (mostCurrent._main._write_stage+1);
 if (true) break;

case 36:
//C
this.state = 37;
;
 if (true) break;

case 37:
//if
this.state = 46;
if (mostCurrent._main._write_stage==2) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
 //BA.debugLineNum = 271;BA.debugLine="lmessage = \"\"";
_lmessage = "";
 //BA.debugLineNum = 272;BA.debugLine="If Main.checkbox_flag_abonament.Checked Then";
if (true) break;

case 40:
//if
this.state = 45;
// The checkbox state maps to the digit in the parentheses, 1 when checked and 0 when unchecked.
if (mostCurrent._main._checkbox_flag_abonament.getChecked()) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
//C
this.state = 45;
 //BA.debugLineNum = 273;BA.debugLine="lmessage = \"ABONAMENT(1)\" & Chr(10)";
_lmessage = "ABONAMENT(1)"+BA.ObjectToString(__c.Chr((int) (10)));
 if (true) break;

case 44:
//C
this.state = 45;
 //BA.debugLineNum = 275;BA.debugLine="lmessage = \"ABONAMENT(0)\" & Chr(10)";
_lmessage = "ABONAMENT(0)"+BA.ObjectToString(__c.Chr((int) (10)));
 if (true) break;

case 45:
//C
this.state = 46;
 //BA.debugLineNum = 277;BA.debugLine="Main.aser.Write(lmessage.GetBytes(\"utf8\"))";
mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
 //BA.debugLineNum = 278;BA.debugLine="Main.write_retry = Main.write_retry + 1";
mostCurrent._main._write_retry = (int) (mostCurrent._main._write_retry+1);
 //BA.debugLineNum = 279;BA.debugLine="Main.timeout_timer.Enabled = True";
mostCurrent._main._timeout_timer.setEnabled(__c.True);
 if (true) return ;

case 46:
//if
this.state = 49;
if (mostCurrent._main._write_stage==3) { 
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 49;
 //BA.debugLineNum = 281;BA.debugLine="lmessage = \"VALUETOLOAD(\" & Main.spinner_value_to";
_lmessage = "VALUETOLOAD("+BA.ObjectToString(mostCurrent._main._spinner_value_to_load.getValue());
 //BA.debugLineNum = 282;BA.debugLine="lmessage = lmessage & \")\" & Chr(10)";
_lmessage = _lmessage+")"+BA.ObjectToString(__c.Chr((int) (10)));
 //BA.debugLineNum = 283;BA.debugLine="Main.aser.Write(lmessage.GetBytes(\"utf8\"))";
mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
 //BA.debugLineNum = 284;BA.debugLine="Main.write_retry = Main.write_retry + 1";
mostCurrent._main._write_retry = (int) (mostCurrent._main._write_retry+1);
 //BA.debugLineNum = 285;BA.debugLine="Main.timeout_timer.Enabled = True";
mostCurrent._main._timeout_timer.setEnabled(__c.True);
 if (true) return ;

case 49:
//C
this.state = -1;
;
 //BA.debugLineNum = 289;BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
}
