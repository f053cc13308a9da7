/*
 * Stand-in for the vendor's file-encryption SDK, built as libSDK.so for JNA. Paths come
 * as NUL-terminated UTF-16LE, opened as UTF-8. Encrypted: MARK, then the bytes XOR KEY.
 * Codes: Init 0; EncryptFile 0, or 1 if encrypted; DecryptFile 0, or 1 if plain;
 * GetFileStatus 0 plain, 1 encrypted; -1 if the file can't be read or written.
 */
#include <iconv.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { STATUS, ENCRYPT, DECRYPT };
static const char MARK[8] = "LRTSAFE", KEY[8] = "lorritra";

static int process(char *path, int job)
{
	char name[4096], *out = name;
	size_t units = 0, left = sizeof name - 1;
	while (path[units] || path[units + 1])
		units += 2;
	iconv_t cd = iconv_open("UTF-8", "UTF-16LE");
	iconv(cd, &path, &units, &out, &left);
	iconv_close(cd);
	*out = 0;
	FILE *f = fopen(name, "rb");
	if (!f)
		return -1;
	fseek(f, 0, SEEK_END);
	long len = ftell(f), skip = 0;
	rewind(f);
	char *data = malloc(len + 1);
	int rc = fread(data, 1, len, f) == (size_t)len ? 0 : -1;
	fclose(f);
	int encrypted = len >= 8 && !memcmp(data, MARK, 8);
	if (rc == 0 && job == STATUS)
		rc = encrypted;
	else if (rc == 0 && encrypted != (job == DECRYPT))
		rc = 1;
	else if (rc == 0 && (f = fopen(name, "wb"))) {
		skip = encrypted ? 8 : 0;
		for (long i = skip; i < len; i++)
			data[i] ^= KEY[(i - skip) % 8];
		if ((!encrypted && fwrite(MARK, 1, 8, f) != 8)
		    || fwrite(data + skip, 1, len - skip, f) != (size_t)(len - skip))
			rc = -1;
		if (fclose(f))
			rc = -1;
	} else
		rc = -1;
	free(data);
	return rc;
}

int Init(void) { return 0; }
int EncryptFile(char *path) { return process(path, ENCRYPT); }
int DecryptFile(char *path) { return process(path, DECRYPT); }
int GetFileStatus(char *path) { return process(path, STATUS); }
