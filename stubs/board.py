#!/usr/bin/env python3
"""A plain stand-in for the tokens/cards board on the serial line, for trying the program without one.

It opens a pseudo-terminal, links its slave at the path given (default /dev/ttyUSB0, which needs root),
prints each line the program sends and answers the commands among them:
  NAME?     gets NAMEGET(value) and a newline
  NAME(x)   stores x and gets NAMESETOK(x) and a newline
for NAME in DEFAULTPASSWORD, CUSTOMPASSWORD, ABONAMENT and VALUETOLOAD. Each line typed on its standard
input goes to the program as it is, e.g. CURRENTCREDIT(12), WAITINGFORCARD or CREDITLOADEDOK.
"""
import os
import re
import select
import signal
import sys
import tty

COMMAND = re.compile(rb"([A-Z]+)(\?|\(([^)]*)\))")


def main():
    link = sys.argv[1] if len(sys.argv) > 1 else "/dev/ttyUSB0"
    # "defaul" marks an unset password.
    settings = {"DEFAULTPASSWORD": "defaul", "CUSTOMPASSWORD": "defaul", "ABONAMENT": "0", "VALUETOLOAD": "0"}
    master, slave = os.openpty()
    tty.setraw(slave)  # the slave stays open, so the program can close the port and open it again
    if os.path.islink(link):
        os.remove(link)
    os.symlink(os.ttyname(slave), link)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    print("board on", link, flush=True)
    inputs = [master, sys.stdin.fileno()]
    pending = b""
    try:
        while True:
            for fd in select.select(inputs, [], [])[0]:
                data = os.read(fd, 4096)
                if fd != master:
                    if data:
                        os.write(master, data)
                    else:
                        inputs.remove(fd)
                    continue
                pending += data
                # A command is complete at its newline.
                while b"\n" in pending:
                    line, pending = pending.split(b"\n", 1)
                    print(line.decode(), flush=True)
                    match = COMMAND.fullmatch(line)
                    if not match or match.group(1).decode() not in settings:
                        continue
                    name, value = match.group(1).decode(), match.group(3)
                    if value is None:
                        os.write(master, f"{name}GET({settings[name]})\n".encode())
                    else:
                        settings[name] = value.decode()
                        os.write(master, f"{name}SETOK({settings[name]})\n".encode())
    except KeyboardInterrupt:
        pass
    finally:
        os.remove(link)


if __name__ == "__main__":
    main()
