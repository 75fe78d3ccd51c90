/*
 * Parses reply strings for three flows and applies them to main's controls and counters. Status
 * replies update the status label, and read replies fill the form fields one stage at a time.
 * Write acknowledgements move the write sequence forward. Every change goes to static fields of
 * main (stage and retry counters, timeout timer, controls) through mostCurrent. A handled read or
 * write reply adds one to its stage and calls activ's matching activity, while the last stage or a
 * parse error sets the stage to -1 with retry 0.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class prel {
public static prel mostCurrent = new prel();
public static BA ba = new FxBA("b4j.example", "b4j.example.prel", null);
static {
		ba.loadHtSubs(prel.class);
    // SHELL and CREATE are raised only when the BA instance is a class whose name ends in ShellBA;
    // otherwise the initializer just loads the subs.
    if (ba.getClass().getName().endsWith("ShellBA")) {
        
        ba.raiseEvent2(null, true, "SHELL", false);
		ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.prel", ba);
        
    }
}

public static Class<?> getObject() {
    return prel.class;
}
public static anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4j.objects.JFX _fx = null;
public static main _main = null;
public static activ _activ = null;

/**
 * Each marker is tested on its own, so one message holding several markers applies them in order
 * and the last one sets the label. The method always returns an empty string.
 */
public static String  _prel_current_messages(String _lmessage) throws Exception{
int _lint = 0;
int _lvalue = 0;
int _lloadercardok = 0;
int _lstop = 0;
_lint = 0;
_lvalue = 0;
_lloadercardok = 0;
_lstop = 0;
if (_lmessage.indexOf("CREDITLOADEDOK")!=-1) { 
mostCurrent._main._label_status.setStyle("-fx-background-color: green");
mostCurrent._main._label_status.setText("");
 };
if (_lmessage.indexOf("WAITINGFORCARD")!=-1) { 
mostCurrent._main._label_status.setStyle("-fx-background-color: transparent");
mostCurrent._main._label_status.setText("");
 };
if (_lmessage.indexOf("CURRENTCREDIT(")!=-1) { 
_lint = 0;
_lvalue = 0;
_lloadercardok = 1;
// the credit value sits between "CURRENTCREDIT(" and the next ")"
_lint = (int) (_lmessage.indexOf("CURRENTCREDIT(")+__c.Len("CURRENTCREDIT("));
int _lend = _lmessage.indexOf(")",_lint);
// Without a closing ")" the credit part is skipped and the label is left unchanged.
if (_lend!=-1) { 
// Example "CURRENTCREDIT(12.7)": _lint = 0 + 14 = 14, _lend = 18, the substring is "12.7", and the
// int cast drops the fraction, so the label shows "Credit: 12". A non-numeric value clears
// _lloadercardok, so the error is logged and the label is left alone.
try { 
_lvalue = (int) (Double.parseDouble(_lmessage.substring(_lint,_lend)));
        } catch (Exception e24) {
			ba.setLastException(e24);
_lloadercardok = (int) (0);
__c.LogImpl("7917529",__c.LastException(ba).getMessage(),0);
 };
if ((_lloadercardok==1)) { 
mostCurrent._main._label_status.setStyle("-fx-background-color: transparent");
mostCurrent._main._label_status.setText("Credit: "+BA.NumberToString(_lvalue));
 };
 };
 };
return "";
}
/**
 * For each recognised marker, success fills one field, adds one to _read_stage and calls
 * _read_activity. A missing ")" shows an error, resets retry to 0, sets the stage to -1 and
 * returns at once.
 */
public static String  _prel_read_messages(String _lmessage) throws Exception{
String _lstring_value = "";
int _lint = 0;
int _lvalue_to_write = 0;
_lstring_value = "";
_lint = 0;
_lvalue_to_write = 0;
// The timer is stopped for every incoming message, even one that matches no marker.
mostCurrent._main._timeout_timer.setEnabled(__c.False);
_lstring_value = "";
_lvalue_to_write = 0;
// _lstop is set only once per call, so a failed substring in one block also stops the blocks after
// it from updating anything.
int _lstop = (int) (1);
if (_lmessage.indexOf("DEFAULTPASSWORDGET(")!=-1) { 
_lint = 0;
_lint = (int) (_lmessage.indexOf("DEFAULTPASSWORDGET(")+__c.Len("DEFAULTPASSWORDGET("));
int _lend = _lmessage.indexOf(")",_lint);
if (_lend==-1) { 
mostCurrent._main._msgbox.Show("Error parsing default password","Error");
mostCurrent._main._read_retry = 0;
mostCurrent._main._read_stage = (int) (-1);
if (true) return "";
 };
try { 
_lstring_value = _lmessage.substring(_lint,_lend);
        } catch (Exception e29) {
			ba.setLastException(e29);
_lstop = (int) (0);
__c.LogImpl("7786451",__c.LastException(ba).getMessage(),0);
 };
if ((_lstop==1)) { 
// "defaul" marks an unset password
if ((_lstring_value).equals("defaul")) { 
mostCurrent._main._text_current_password.setText("");
 }else {
mostCurrent._main._text_current_password.setText(_lstring_value);
 };
mostCurrent._main._read_stage = (int) (mostCurrent._main._read_stage+1);
mostCurrent._activ._read_activity();
 };
 };
if (_lmessage.indexOf("CUSTOMPASSWORDGET(")!=-1) { 
_lint = 0;
_lint = (int) (_lmessage.indexOf("CUSTOMPASSWORDGET(")+__c.Len("CUSTOMPASSWORDGET("));
int _lend = _lmessage.indexOf(")",_lint);
if (_lend==-1) { 
mostCurrent._main._msgbox.Show("Error parsing custom password","Error");
mostCurrent._main._read_retry = 0;
mostCurrent._main._read_stage = (int) (-1);
if (true) return "";
 };
try { 
_lstring_value = _lmessage.substring(_lint,_lend);
        } catch (Exception e45) {
			ba.setLastException(e45);
_lstop = (int) (0);
__c.LogImpl("7786482",__c.LastException(ba).getMessage(),0);
 };
if ((_lstop==1)) { 
if ((_lstring_value).equals("defaul")) { 
mostCurrent._main._text_new_password.setText("");
 }else {
mostCurrent._main._text_new_password.setText(_lstring_value);
 };
mostCurrent._main._read_stage = (int) (mostCurrent._main._read_stage+1);
mostCurrent._activ._read_activity();
 };
 };
if (_lmessage.indexOf("ABONAMENTGET(")!=-1) { 
_lint = 0;
_lint = (int) (_lmessage.indexOf("ABONAMENTGET(")+__c.Len("ABONAMENTGET("));
int _lend = _lmessage.indexOf(")",_lint);
if (_lend==-1) { 
mostCurrent._main._msgbox.Show("Error parsing subscription flag","Error");
mostCurrent._main._read_retry = 0;
mostCurrent._main._read_stage = (int) (-1);
if (true) return "";
 };
try { 
_lstring_value = _lmessage.substring(_lint,_lend);
        } catch (Exception e66) {
			ba.setLastException(e66);
_lstop = (int) (0);
__c.LogImpl("7786513",__c.LastException(ba).getMessage(),0);
 };
if ((_lstop==1)) { 
__c.LogImpl("7786517",_lstring_value,0);
// Only the exact text "1" ticks the box; any other value, empty included, clears it.
if ((_lstring_value).equals("1")) { 
mostCurrent._main._checkbox_flag_abonament.setChecked(__c.True);
 }else {
mostCurrent._main._checkbox_flag_abonament.setChecked(__c.False);
 };
mostCurrent._main._read_stage = (int) (mostCurrent._main._read_stage+1);
mostCurrent._activ._read_activity();
 };
 };
if (_lmessage.indexOf("VALUETOLOADGET(")!=-1) { 
_lint = 0;
_lint = (int) (_lmessage.indexOf("VALUETOLOADGET(")+__c.Len("VALUETOLOADGET("));
int _lend = _lmessage.indexOf(")",_lint);
if (_lend==-1) { 
mostCurrent._main._msgbox.Show("Error parsing credit to load","Error");
mostCurrent._main._read_retry = 0;
mostCurrent._main._read_stage = (int) (-1);
if (true) return "";
 };
try { 
_lstring_value = _lmessage.substring(_lint,_lend);
        } catch (Exception e87) {
			ba.setLastException(e87);
_lstop = (int) (0);
__c.LogImpl("7786545",__c.LastException(ba).getMessage(),0);
 };
if ((_lstop==1)) { 
// last read stage: the reading sequence ends here
try { 
// Example: "25.9" gives 25. Text such as "abc" aborts the same way as a missing ")".
_lvalue_to_write = (int) (Double.parseDouble(_lstring_value));
        } catch (Exception e90) {
			ba.setLastException(e90);
mostCurrent._main._msgbox.Show("Error parsing credit to load","Error");
mostCurrent._main._read_retry = 0;
mostCurrent._main._read_stage = (int) (-1);
if (true) return "";
 };
mostCurrent._main._spinner_value_to_load.setValue(_lvalue_to_write);
// Retry 0 and stage -1 end the read sequence, so no later stage follows.
mostCurrent._main._read_retry = 0;
mostCurrent._main._read_stage = (int) (-1);
mostCurrent._main._label_status.setText("");
mostCurrent._main._msgbox.Show("Reading configuration succesfully","Success");
 };
 };
return "";
}
/**
 * The reply is run as a resumable sub, so the 300 ms Sleep suspends it without blocking, and this
 * method returns once the sub first suspends.
 */
public static void  _prel_write_messages(final String _lmessage) throws Exception{
 // parent is null. The parent.mostCurrent uses below still work because mostCurrent is static, so
 // no instance is dereferenced.
 final ResumableSub_prel_write_messages rsub = new ResumableSub_prel_write_messages(null,_lmessage);
 rsub.resume(ba, null);
}
public static class ResumableSub_prel_write_messages extends BA.ResumableSub {
public ResumableSub_prel_write_messages(b4j.example.prel parent,String _lmessage) {
this.parent = parent;
this._lmessage = _lmessage;
}
b4j.example.prel parent;
String _lmessage;

/**
 * Each case sets the next state before acting. A break loops into that state, and a return either
 * suspends (state 14 pending) or finishes.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Any incoming reply stops the timeout timer, as in prel_read_messages.
mostCurrent._main._timeout_timer.setEnabled(__c.False);
// short delay before handling the reply
__c.Sleep(ba,this,300);
// When the Sleep ends, resumption enters state 14, which sends control on to the marker checks at
// state 1.
this.state = 14;
return;
case 14:
this.state = 1;
if (true) break;

// Markers are tested in the order default, custom, subscription flag, value to load. The first
// match acts and returns, so any later marker in the same message is ignored.
case 1:
this.state = 4;
if (_lmessage.indexOf("DEFAULTPASSWORDSETOK(")!=-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._main._write_retry = 0;
parent.mostCurrent._main._write_stage = (int) (parent.mostCurrent._main._write_stage+1);
parent.mostCurrent._activ._write_activity();
return;

case 4:
this.state = 7;
if (_lmessage.indexOf("CUSTOMPASSWORDSETOK(")!=-1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._main._write_retry = 0;
parent.mostCurrent._main._write_stage = (int) (parent.mostCurrent._main._write_stage+1);
parent.mostCurrent._activ._write_activity();
return;

case 7:
this.state = 10;
if (_lmessage.indexOf("ABONAMENTSETOK(")!=-1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._main._write_retry = 0;
parent.mostCurrent._main._write_stage = (int) (parent.mostCurrent._main._write_stage+1);
parent.mostCurrent._activ._write_activity();
return;

case 10:
this.state = 13;
if (_lmessage.indexOf("VALUETOLOADSETOK(")!=-1) { 
this.state = 12;
}if (true) break;

case 12:
// last write stage: the writing sequence ends here
this.state = 13;
parent.mostCurrent._main._write_retry = 0;
parent.mostCurrent._main._write_stage = (int) (-1);
parent.mostCurrent._main._label_status.setText("");
parent.mostCurrent._main._msgbox.Show("Writing configuration succesfully","Success");
return;

// Reached only when no marker matched. State -1 makes the next pass return, and the only effect
// left is the stopped timer.
case 13:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
// _fx is the only global set up here.
_fx = new anywheresoftware.b4j.objects.JFX();
return "";
}
}
