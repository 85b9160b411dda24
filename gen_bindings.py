# Generates the view-binding classes from the layouts, as the Android build would.
# Usage: gen_bindings.py <layout dir> <output dir>
import os, re, sys

PKG = "com.cytanix.jinglanyunpin"
out = os.path.join(sys.argv[2], *PKG.split("."), "databinding")
os.makedirs(out, exist_ok=True)
for file in os.listdir(sys.argv[1]):
    name = file[:-4]
    cls = "".join(p.capitalize() for p in name.split("_")) + "Binding"
    xml = open(os.path.join(sys.argv[1], file), encoding="utf-8").read()
    fields = ""
    for tag, id_ in re.findall(r'<([\w.]+)[^>]*?android:id="@\+id/(\w+)"', xml):
        type_ = tag if "." in tag else {"WebView": "android.webkit."}.get(tag, "android.widget.") + tag
        fields += f"    val {id_} = root.findViewById<{type_}>({PKG}.R.id.{id_})!!\n"
    open(os.path.join(out, cls + ".kt"), "w", encoding="utf-8").write(f"""package {PKG}.databinding

import android.view.*

class {cls}(override val root: View) : androidx.viewbinding.ViewBinding {{
{fields}
    companion object {{
        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            {cls}(inflater.inflate({PKG}.R.layout.{name}, parent, attach))
    }}
}}
""")
